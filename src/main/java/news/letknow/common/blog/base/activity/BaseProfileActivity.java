package news.letknow.common.blog.base.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import news.letknow.R;
import news.letknow.binding.ButtonToolbarBinding;
import news.letknow.blogs.util.PagingUtils;
import news.letknow.common.base.activity.BaseActivity;
import news.letknow.core.feature.blog.common.viewmodel.PagedBlogViewModel;
import news.letknow.feature.blog.profile.counters.model.BlogInfo;

/**
 * A blog's profile screen (layout activity_blog_profile): the blog's name and description in the
 * toolbar; the notifications switch is for other people's blogs only.
 */
public abstract class BaseProfileActivity<V extends PagedBlogViewModel.PagedBlogView, Item, VM extends PagedBlogViewModel<V, Item>>
        extends BaseActivity<V, VM, ButtonToolbarBinding> {

    /** Keeps the join switch from being pressed again while a join or leave is under way. */
    protected final Observer<Boolean> joinObserver = joining -> getBinding().switchEnabled.setEnabled(!joining);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setBackButton();
        PagingUtils.observeNonNull(this, getViewModel().getBlog(), item -> {
            BlogInfo blog = (BlogInfo) item;
            getSupportActionBar().setTitle(blog.getName());
            getSupportActionBar().setSubtitle(blog.getDescription());
            if (blog.getType() == BlogInfo.BlogType.MINE) {
                getBinding().switchEnabled.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blog_profile;
    }
}
