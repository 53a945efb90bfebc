package news.letknow.common.blog.base.activity;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import news.letknow.R;
import news.letknow.binding.RefreshableScreenBinding;
import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.blogs.feature.blog.myblog.MyBlogProfileActivity;
import news.letknow.blogs.feature.blog.myblog.MyPostsActivity;
import news.letknow.blogs.feature.blog.otherblog.BlogProfileActivity;
import news.letknow.blogs.feature.posts.compose.PostsFragment;
import news.letknow.blogs.feature.readers.myreaders.MyReadersActivity;
import news.letknow.blogs.feature.readers.otherreaders.ReadersActivity;
import news.letknow.blogs.feature.sharedmedia.SharedMediaActivity;
import news.letknow.blogs.util.PagingUtils;
import news.letknow.common.base.activity.BaseActivity;
import news.letknow.core.feature.blog.common.viewmodel.BlogStatsViewModel;
import news.letknow.core.feature.blog.common.viewmodel.RefreshViewModel;
import news.letknow.feature.blog.profile.counters.model.BlogInfo;

/**
 * A blog screen (layout activity_blog): the blog's tile with its counters above the blog's posts.
 * A tap on a counter or on the blog's picture opens the matching screen of the blog.
 */
public abstract class BaseBlogActivity<V extends BlogStatsViewModel.BlogStatsView, Item, VM extends RefreshViewModel<V, Item>>
        extends BaseActivity<V, VM, RefreshableScreenBinding> implements BlogStatsViewModel.BlogStatsView,
        PostsFragment.RefreshListener {

    /** Set once the blog has arrived; the options menu shows its items from then on. */
    public boolean blogLoaded;
    public boolean menuReady;
    private BlogStatsViewModel statsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        // The tile's view model is made with the first blog that arrives: only the owner edits it.
        PagingUtils.observeNonNull(this, getViewModel().getBlog(), blog -> {
            if (statsViewModel == null) {
                statsViewModel = ViewModelProviders.of(this, new BaseViewModelFactory<BlogStatsViewModel>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    protected BlogStatsViewModel createViewModel() {
                        return new BlogStatsViewModel((LiveData<BlogInfo>) getViewModel().getBlog(),
                                ((BlogInfo) blog).getType() == BlogInfo.BlogType.MINE);
                    }
                }).get(BlogStatsViewModel.class);
                statsViewModel.attachView(this);
                getBinding().emptyState.setViewModel(statsViewModel);
            }
        });
    }

    /** A pull on the blog's posts loads the blog again, and with it its posts. */
    @Override
    public void onRefresh() {
        getViewModel().refresh();
    }

    @Override
    protected void onDestroy() {
        if (statsViewModel != null) {
            statsViewModel.detachView(this);
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blog;
    }

    public void setLoading(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    @Override
    public void openTab(BlogStatsViewModel.TabType tab) {
        BlogInfo blog = (BlogInfo) getViewModel().getBlog().getValue();
        if (blog == null) {
            return;
        }
        if (tab == BlogStatsViewModel.TabType.PINNED) {
            SharedMediaActivity.start(this, blog.getId());
            return;
        }
        if (blog.getType() != BlogInfo.BlogType.MINE) {
            if (tab == BlogStatsViewModel.TabType.PROFILE) {
                BlogProfileActivity.start(this, blog.getId());
            } else if (tab == BlogStatsViewModel.TabType.READERS) {
                ReadersActivity.start(this, blog.getId());
            }
            return;
        }
        switch (tab) {
            case POSTS: MyPostsActivity.start(this, blog.getId()); break;
            case PROFILE: MyBlogProfileActivity.start(this, blog.getId()); break;
            case READERS: MyReadersActivity.start(this); break;
            default: break;
        }
    }
}
