/*
 * Builds the BlogEditViewModel for EditBlogActivity over the repository from
 * MyBlogRepository.getInstance(). The ViewModelProviders call in EditBlogActivity uses it only
 * when no view model exists yet for that activity.
 */
package news.letknow.blogs.feature.blog.myblog;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.blogs.feature.blog.myblog.repository.MyBlogRepository;
import news.letknow.blogs.feature.blog.myblog.viewmodel.BlogEditViewModel;

class EditBlogViewModelFactory extends BaseViewModelFactory<BlogEditViewModel> {

    final EditBlogActivity activity;

    EditBlogViewModelFactory(EditBlogActivity activity) {
        this.activity = activity;
    }

    @Override
    protected BlogEditViewModel createViewModel() {
        return new BlogEditViewModel(MyBlogRepository.getInstance());
    }
}
