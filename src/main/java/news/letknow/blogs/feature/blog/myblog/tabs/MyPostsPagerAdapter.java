/*
 * Builds the three tabs of the user's posts screen: published, drafts and scheduled posts for one
 * blog. Each tab is a supplier that makes a new PostsFragment when the pager asks for it. The tab
 * titles come from a string array whose order must match the list of pages.
 */
package news.letknow.blogs.feature.blog.myblog.tabs;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.annimon.stream.function.Supplier;

import java.util.Arrays;
import java.util.List;

import news.letknow.R;
import news.letknow.blogs.feature.posts.compose.PostsFragment;
import news.letknow.common.posts.PostTypeHelper.PostStatus;

public class MyPostsPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Supplier<Fragment>> pages;
    private final String[] tabTitles;

    public MyPostsPagerAdapter(long blogId, Context context, FragmentManager fm) {
        super(fm);
        // Suppliers defer creation, so getItem returns a fresh fragment each time the pager needs
        // one, instead of holding fragments in the adapter.
        pages = Arrays.asList(
                () -> PostsFragment.newInstance(blogId, PostStatus.PUBLISHED),
                () -> PostsFragment.newInstance(blogId, PostStatus.DRAFTS),
                () -> PostsFragment.newInstance(blogId, PostStatus.SCHEDULED)
        );
        tabTitles = context.getResources().getStringArray(R.array.my_posts_screen_tabs);
        // This fails at construction if the resource array and the page list differ in length, for
        // example 2 titles against 3 pages, instead of failing later on a missing title.
        if (tabTitles.length != pages.size()) {
            throw new IllegalStateException();
        }
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to 2 throws IndexOutOfBoundsException from the list.
        return pages.get(position).get();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
