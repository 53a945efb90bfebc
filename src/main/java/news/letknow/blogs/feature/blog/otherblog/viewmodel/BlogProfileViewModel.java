package news.letknow.blogs.feature.blog.otherblog.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import news.letknow.blogs.feature.blog.otherblog.model.BlogItem;
import news.letknow.blogs.feature.blog.otherblog.repository.BlogRepository;
import news.letknow.core.feature.blog.common.viewmodel.PagedBlogViewModel;
import news.letknow.swagger.model.BlogDto;
import news.letknow.util.api.ApiError;
import news.letknow.util.api.BlogCallback;

/**
 * Someone else's blog profile: joining and leaving it (a private blog's join is a request),
 * sharing it and turning its notifications on and off.
 */
public class BlogProfileViewModel extends PagedBlogViewModel<BlogProfileViewModel.BlogProfileView, BlogItem> {
    private final long blogId;
    private final BlogRepository repository;
    /** True while a join or leave is on its way to the server. */
    private final MutableLiveData<Boolean> joinState = new MutableLiveData<>(false);

    public BlogProfileViewModel(Long blogId, BlogRepository repository) {
        super(blogId, repository);
        this.blogId = blogId;
        this.repository = repository;
    }

    public LiveData<Boolean> getJoinState() {
        return joinState;
    }

    public void onJoinClicked() {
        joinState.setValue(true);
        repository.join(blogId, new ErrorCallback());
    }

    public void onShareClicked() {
        BlogItem blog = getBlog().getValue();
        if (blog != null) {
            withView(view -> view.shareBlog(blog.getBlog()));
        }
    }

    public void onToggleSubscription() {
        repository.toggleSubscription(blogId, new ErrorCallback());
    }

    /** Ends the join state and shows a failed request's error. */
    private class ErrorCallback implements BlogCallback {
        @Override
        public void onSuccess() {
            joinState.setValue(false);
        }

        @Override
        public void onError(ApiError error) {
            joinState.setValue(false);
            withView(view -> view.showError(error));
        }
    }

    public interface BlogProfileView extends PagedBlogViewModel.PagedBlogView {
        void shareBlog(BlogDto blog);
    }
}
