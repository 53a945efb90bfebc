/*
 * Builds the BlogActionViewModel for MyBlogProfileActivity over MyBlogRepository.getInstance().
 * ViewModelProviders uses it only when that activity has no view model yet, so recreation keeps
 * the old one.
 */
package news.letknow.blogs.feature.blog.myblog;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.blogs.feature.blog.myblog.repository.MyBlogRepository;
import news.letknow.blogs.feature.blog.myblog.viewmodel.BlogActionViewModel;

class MyBlogProfileViewModelFactory extends BaseViewModelFactory<BlogActionViewModel> {

    final MyBlogProfileActivity activity;

    MyBlogProfileViewModelFactory(MyBlogProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    protected BlogActionViewModel createViewModel() {
        return new BlogActionViewModel(MyBlogRepository.getInstance());
    }
}
