/*
 * Shows a blog's shared media as tabbed pages. start launches the activity with the blog id stored
 * as an extra. onCreate sets the back button and title, then builds a pager adapter from that id
 * and links the tab layout to the view pager. The activity serves as its own BaseView and uses a
 * plain BaseViewModel.
 */
package news.letknow.blogs.feature.sharedmedia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import news.letknow.R;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.base.viewmodel.BaseViewModel;
import news.letknow.blogs.feature.sharedmedia.adapter.SharedMediaPagerAdapter;
import news.letknow.common.base.activity.BaseActivity;
import news.letknow.binding.SharedMediaBinding;

public class SharedMediaActivity extends BaseActivity <BaseView, BaseViewModel<BaseView>, SharedMediaBinding> {

    private SharedMediaPagerAdapter adapter;

    public static void start (Context context, Long blogId) {
        Intent i = new Intent (context, SharedMediaActivity.class);
        // The id is boxed as a serializable Long under EXTRA_BLOG_ID, and setupViewPager reads it
        // back with the same key.
        i.putExtra ("EXTRA_BLOG_ID", blogId);

        context.startActivity (i);
    }

    @Override
    protected int getLayoutId () {
        return R.layout.activity_shared_media;
    }

    @Override
    protected BaseViewModel<BaseView> createViewModel () {
        return new BaseViewModel<> ();
    }

    @Override
    protected BaseView getView () {
        return this;
    }

    @Override
    protected void onCreate (@Nullable final Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);

        setBackButton ();
        setTitle (R.string.shared_media);

        setupViewPager ();
    }

    private void setupViewPager () {
        // The Long is unboxed into the adapter's long parameter, so a missing extra throws
        // NullPointerException here.
        adapter = new SharedMediaPagerAdapter (getSupportFragmentManager (), this, (Long) getIntent ().getSerializableExtra ("EXTRA_BLOG_ID"));
        getBinding ().viewPager.setAdapter(adapter);
        // The tab labels come from the adapter's getPageTitle.
        getBinding ().tabLayout.setupWithViewPager (getBinding ().viewPager);
    }

    /**
     * This is public so other code can turn swiping on or off through the binding's pager, which
     * offers setPagingEnabled.
     */
    public void setPagingEnabled (boolean isPagingEnabled) {
        getBinding ().viewPager.setPagingEnabled (isPagingEnabled);
    }
}
