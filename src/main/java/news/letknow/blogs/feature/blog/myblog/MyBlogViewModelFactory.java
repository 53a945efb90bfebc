/*
 * Builds the BlogOptionsViewModel for MyBlogActivity over MyBlogRepository.getInstance().
 * MyBlogBottomSheet asks the same activity-scoped provider, so the instance built here is the one
 * the sheet binds to.
 */
package news.letknow.blogs.feature.blog.myblog;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.blogs.feature.blog.myblog.repository.MyBlogRepository;
import news.letknow.blogs.feature.blog.myblog.viewmodel.BlogOptionsViewModel;

class MyBlogViewModelFactory extends BaseViewModelFactory<BlogOptionsViewModel> {

    final MyBlogActivity activity;

    MyBlogViewModelFactory(MyBlogActivity activity) {
        this.activity = activity;
    }

    @Override
    protected BlogOptionsViewModel createViewModel() {
        return new BlogOptionsViewModel(MyBlogRepository.getInstance());
    }
}
