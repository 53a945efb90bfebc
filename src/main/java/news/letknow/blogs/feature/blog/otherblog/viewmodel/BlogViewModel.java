package news.letknow.blogs.feature.blog.otherblog.viewmodel;

import news.letknow.api.UserApi;
import news.letknow.blogs.feature.blog.otherblog.model.BlogItem;
import news.letknow.blogs.feature.blog.otherblog.repository.BlogRepository;
import news.letknow.core.feature.blog.common.viewmodel.BlogStatsViewModel;
import news.letknow.core.feature.blog.common.viewmodel.RefreshViewModel;
import news.letknow.swagger.model.BlogDto;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;
import news.letknow.util.api.BlogCallback;
import news.letknow.ApplicationContext;

/**
 * Someone else's blog: loaded by id, shared, its new-post notifications turned on and off, and
 * kept in the user's blog search history when it was opened from a search.
 */
public class BlogViewModel extends RefreshViewModel<BlogViewModel.BlogView, BlogItem> {
    private final long blogId;
    private final BlogRepository repository;

    public BlogViewModel(Long blogId, BlogRepository repository) {
        super(blogId, repository);
        this.blogId = blogId;
        this.repository = repository;
    }

    /** Adds the blog to the server's search history. */
    public void onSearchIntent() {
        ApiCallHelper.getApiClient().createService(UserApi.class)
                .addSearchBlog(ApiCallHelper.getToken(ApplicationContext.getInstance()), blogId)
                .enqueue(ApiCallback.wrap(new ErrorCallback()));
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

    /** Shows a failed request's error. */
    private class ErrorCallback implements BlogCallback {
        @Override
        public void onSuccess() {
            // The repository has already put the changed blog in its live data.
        }

        @Override
        public void onError(ApiError error) {
            withView(view -> view.showError(error));
        }
    }

    public interface BlogView extends BlogStatsViewModel.BlogStatsView {
        void shareBlog(BlogDto blog);
    }
}
