/*
 * Hosts the blog privacy screen, a bound layout backed by a BlogRequestViewModel from
 * EditBlogPrivacyViewModelFactory. It has no behaviour beyond setup, and EditBlogActivity opens it
 * through start.
 */
package news.letknow.blogs.feature.blog.myblog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import news.letknow.R;
import news.letknow.binding.BaseViewModelBinding;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.blog.myblog.viewmodel.BlogRequestViewModel;
import news.letknow.common.base.activity.BaseActivity;

public class EditBlogPrivacyActivity extends BaseActivity<BaseView, BlogRequestViewModel, BaseViewModelBinding> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, EditBlogPrivacyActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
    }

    @Override
    protected BlogRequestViewModel createViewModel() {
        // The provider is scoped to this activity, so the same BlogRequestViewModel survives
        // recreation and the factory is asked only for the first one.
        return ViewModelProviders.of(this, new EditBlogPrivacyViewModelFactory(this))
                .get(BlogRequestViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blog_privacy;
    }

    @Override
    protected BaseView getView() {
        return this;
    }
}
