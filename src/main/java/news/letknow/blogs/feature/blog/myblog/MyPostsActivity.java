/*
 * Shows the posts of one blog in tabbed pages: the blog id from the intent goes to
 * MyPostsPagerAdapter, and the tab strip follows the pager.
 */
package news.letknow.blogs.feature.blog.myblog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import news.letknow.R;
import news.letknow.binding.TabsToolbarPagerBinding;
import news.letknow.blogs.feature.blog.myblog.tabs.MyPostsPagerAdapter;
import news.letknow.activity.BindingActivity;

public class MyPostsActivity extends BindingActivity<TabsToolbarPagerBinding> {

    private void setupViewPager() {
        // The EXTRA_BLOG_ID extra is read as a long, with -1 when it is missing.
        // setupWithViewPager makes the tabs track the pager's pages and its selection.
        final MyPostsPagerAdapter adapter =
                new MyPostsPagerAdapter(getIntent()
                        .getLongExtra("EXTRA_BLOG_ID", -1), this, getSupportFragmentManager());
        getBinding().viewPager.setAdapter(adapter);
        getBinding().tabs.setupWithViewPager(getBinding().viewPager);
    }

    public static void start(Context context, long blogId) {
        Intent intent = new Intent(context, MyPostsActivity.class);
        intent.putExtra("EXTRA_BLOG_ID", blogId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViewPager reads the views through getBinding(), so it runs after initBinding.
        initBinding();
        setupViewPager();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_posts;
    }
}
