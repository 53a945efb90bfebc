/*
 * Supplies EditBlogPrivacyActivity with a BlogRequestViewModel built on the repository from
 * MyBlogRepository.getInstance(). A new view model is built on each createViewModel call, while
 * reuse across recreation is left to ViewModelProviders.
 */
package news.letknow.blogs.feature.blog.myblog;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.blogs.feature.blog.myblog.repository.MyBlogRepository;
import news.letknow.blogs.feature.blog.myblog.viewmodel.BlogRequestViewModel;

class EditBlogPrivacyViewModelFactory extends BaseViewModelFactory<BlogRequestViewModel> {

    final EditBlogPrivacyActivity activity;

    EditBlogPrivacyViewModelFactory(EditBlogPrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    protected BlogRequestViewModel createViewModel() {
        return new BlogRequestViewModel(MyBlogRepository.getInstance());
    }
}
