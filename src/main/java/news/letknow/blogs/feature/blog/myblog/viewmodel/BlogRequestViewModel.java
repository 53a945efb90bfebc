/*
 * Gives a screen access to the shared draft blog request without any editing logic. When the
 * instance state is saved, it writes the draft back into the repository store.
 */
package news.letknow.blogs.feature.blog.myblog.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.base.viewmodel.BaseViewModel;
import news.letknow.blogs.feature.blog.myblog.repository.MyBlogRepository;
import news.letknow.swagger.model.UserBlogRequest;

public class BlogRequestViewModel extends BaseViewModel<BaseView> {
    private final MyBlogRepository repository;

    public BlogRequestViewModel(MyBlogRepository repository) {
        this.repository = repository;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The draft is written back into the shared store, which BlogEditViewModel also reads
        // through the same LiveData.
        repository.setEditRequest(getRequest().getValue());

    }

    public LiveData<UserBlogRequest> getRequest() {
        return repository.getEditRequest();
    }
}
