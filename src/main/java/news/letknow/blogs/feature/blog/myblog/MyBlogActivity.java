/*
 * Shows the user's own blog as a PostsFragment and routes its options through
 * BlogOptionsViewModel. Each new blog value swaps in a PostsFragment for that blog, through
 * MyBlogObserver, and refreshes the one already present. A true refreshing flag reloads the
 * fragment or creates one. Menu items go to the view model's open methods, and the BlogOptionsView
 * callbacks open the bottom sheet, the new post screen, bookmarks or the edit screen. A single
 * MyBlogBottomSheet is created lazily and dismissed on pause, on loading changes and before the
 * edit screen opens.
 */
package news.letknow.blogs.feature.blog.myblog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProviders;

import news.letknow.R;
import news.letknow.blogs.feature.blog.myblog.model.UserBlogItem;
import news.letknow.blogs.feature.blog.myblog.viewmodel.BlogOptionsViewModel;
import news.letknow.blogs.feature.posts.NewPostActivity;
import news.letknow.blogs.feature.posts.compose.PostsFragment;
import news.letknow.blogs.util.PagingUtils;
import news.letknow.common.blog.base.activity.BaseBlogActivity;
import news.letknow.feature.blog.profile.counters.model.BlogInfo;
import news.letknow.common.posts.PostTypeHelper;
import news.letknow.view.OptionsMenuHelper;

public class MyBlogActivity extends BaseBlogActivity<BlogOptionsViewModel.BlogOptionsView, UserBlogItem, BlogOptionsViewModel>
        implements BlogOptionsViewModel.BlogOptionsView, OptionsMenuHelper.Listener {

    private OptionsMenuHelper optionsHelper;
    /**
     * Created on first show and reused afterwards; dismissBottomSheet skips it while it is still
     * null.
     */
    private MyBlogBottomSheet bottomSheet;

    private void dismissBottomSheet() {
        if (bottomSheet != null) {
            bottomSheet.dismiss();
        }
    }

    private void observeViewModel() {
        // MyBlogObserver replaces the container with a PostsFragment for the new blog's id each
        // time the blog changes.
        getViewModel().getBlog().observe(this, new MyBlogObserver(this, getViewModel().getBlog()));

        // Also refreshes whatever PostsFragment sits in R.id.container when a blog value arrives;
        // nothing happens if the container is empty.
        PagingUtils.observeNonNull(this, getViewModel().getBlog(), blog -> {
            PostsFragment postsFragment = (PostsFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            if (postsFragment != null) {
                postsFragment.refreshPosts();
            }
        });

        // Only a true flag acts. An existing fragment reloads its posts; otherwise a MY_BLOG
        // PostsFragment with a null blog id is put in the container, so the list appears even when
        // none was added yet.
        PagingUtils.observeNonNull(this, getViewModel().getRefreshing(), needToRefresh -> {
            if (!needToRefresh) {
                return;
            }

            PostsFragment postsFragment = (PostsFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            if (postsFragment != null) {
                postsFragment.refreshPosts();

            } else {
                replaceFragment(PostsFragment.newInstance(null, PostTypeHelper.PostStatus.MY_BLOG), false);
            }
        });
    }

    private void showBottomSheet() {
        // Lazy creation keeps one sheet instance, so repeated openings reuse it under the same
        // tag.
        if (bottomSheet == null) {
            bottomSheet = MyBlogBottomSheet.newInstance();
        }

        bottomSheet.show(getSupportFragmentManager(), MyBlogBottomSheet.class.getSimpleName());
    }

    @Override
    public void showBookmarks() {
        // Reads the id from the current blog value cast to BlogInfo, so it relies on a blog having
        // been loaded into the LiveData.
        MyBookmarksActivity.start(this, ((BlogInfo) getViewModel().getBlog().getValue()).getId().longValue());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper must exist before the menu is used, because onOptionsItemSelected delegates
        // to it.
        optionsHelper = new OptionsMenuHelper(this);
        initViews();
        observeViewModel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_blog, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The helper is built with this activity as its Listener, whose onMenuItemSelected maps
        // item ids to view model calls; items it does not handle go to the superclass.
        if (optionsHelper.handleMenuItem(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismissing here keeps the sheet from staying on screen once the activity is paused.
        dismissBottomSheet();
    }

    @Override
    public void showPosts() {
        dismissBottomSheet();
        // The sheet is closed before the edit screen starts.
        EditBlogActivity.start(this);
    }

    @Override
    public void showMenu() {
        showBottomSheet();
    }

    @Override
    public void showNewPost() {
        NewPostActivity.start(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MyBlogActivity.class);
        // CLEAR_TOP together with SINGLE_TOP returns to an existing instance in the task. It
        // finishes the activities above that instance and delivers the Intent to it instead of
        // creating another copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected BlogOptionsViewModel createViewModel() {
        return ViewModelProviders.of(this, new MyBlogViewModelFactory(this))
                .get(BlogOptionsViewModel.class);
    }

    @Override
    public void setLoading(boolean loading) {
        super.setLoading(loading);
        // Any change in loading state also closes the sheet.
        dismissBottomSheet();
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Returning false for unknown ids tells the caller the item was not handled here.
        switch (item.getItemId()) {
            case R.id.action_show_menu: getViewModel().openMenu(); break;
            case R.id.action_new_post: getViewModel().openNewPost(); break;
            case R.id.action_bookmarked: getViewModel().openBookmarks(); break;
            default: return false;
        }

        return true;
    }

    private void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blog;
    }

    @Override
    protected BlogOptionsViewModel.BlogOptionsView getView() {
        return this;
    }
}
