/*
 * Profile screen for the user's own blog, built on BaseProfileActivity with a BlogActionViewModel.
 * Its menu adds an edit action that is handed to the view model, and the showBlog callback opens
 * EditBlogActivity.
 */
package news.letknow.blogs.feature.blog.myblog;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProviders;

import news.letknow.R;
import news.letknow.blogs.feature.blog.myblog.model.UserBlogItem;
import news.letknow.blogs.feature.blog.myblog.viewmodel.BlogActionViewModel;
import news.letknow.common.blog.base.activity.BaseProfileActivity;

public class MyBlogProfileActivity extends BaseProfileActivity<BlogActionViewModel.BlogActionView, UserBlogItem, BlogActionViewModel>
        implements BlogActionViewModel.BlogActionView {

    /**
     * blogId is a boxed Long, so Java picks the Serializable overload of putExtra, and a null id
     * is stored as it is.
     */
    public static void start(Context context, Long blogId) {
        Intent intent = new Intent(context, MyBlogProfileActivity.class);
        intent.putExtra("EXTRA_BLOG_ID", blogId);
        context.startActivity(intent);
    }

    @Override
    public void showBlog() {
        EditBlogActivity.start(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_blog_profile, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id != R.id.action_edit) {
            return super.onOptionsItemSelected(item);
        }

        // The edit item is consumed after the view model is asked to reload the blog; other ids go
        // to the superclass.
        getViewModel().reloadBlog();
        return true;
    }

    @Override
    protected BlogActionViewModel createViewModel() {
        return ViewModelProviders.of(this, new MyBlogProfileViewModelFactory(this))
                .get(BlogActionViewModel.class);
    }

    @Override
    protected BlogActionViewModel.BlogActionView getView() {
        return this;
    }
}
