/*
 * Supplies the four shared media tabs for one blog. The photo, video, link and audio fragments are
 * created up front with the blog id and kept in a fixed list. The tab titles come from the
 * shared_media string array and are indexed by the same position. FragmentStatePagerAdapter asks
 * getItem for pages and getCount for how many there are.
 */
package news.letknow.blogs.feature.sharedmedia.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.Arrays;
import java.util.List;

import news.letknow.R;
import news.letknow.blogs.feature.sharedmedia.fragment.AudioFragment;
import news.letknow.blogs.feature.sharedmedia.fragment.LinksFragment;
import news.letknow.blogs.feature.sharedmedia.fragment.PhotosFragment;
import news.letknow.blogs.feature.sharedmedia.fragment.VideosFragment;

public class SharedMediaPagerAdapter extends FragmentStatePagerAdapter {

    private String[] titles;
    private final List<Fragment> fragments;

    public SharedMediaPagerAdapter (@NonNull FragmentManager fm, Context context, long blogId) {
        super(fm);
        // The order must match the title array, because getPageTitle and getItem share one
        // position index.
        fragments = Arrays.asList (PhotosFragment.newInstance (blogId), VideosFragment.newInstance (blogId), LinksFragment.newInstance (blogId), AudioFragment.newInstance (blogId));
        loadTitles (context);
    }

    private void loadTitles (Context context) {
        // The titles are read once here, when the adapter is built.
        titles = context.getResources ().getStringArray (R.array.shared_media);
    }

    @Override
    public CharSequence getPageTitle (int position) {
        // Throws ArrayIndexOutOfBoundsException if the array has fewer entries than there are
        // fragments.
        return titles[position];
    }

    @Override
    public Fragment getItem (int position) {
        return fragments.get (position);
    }

    @Override
    public int getCount () {
        // Always 4, the fixed size of the fragments list.
        return fragments.size ();
    }
}
