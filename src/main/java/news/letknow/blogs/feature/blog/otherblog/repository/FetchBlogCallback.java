/*
 * Completes a loadItem request. On success it wraps the response's blog in a new BlogItem,
 * publishes it to that id's LiveData, and then tells the optional listener. On error only the
 * listener hears, and the LiveData keeps its old value.
 */
package news.letknow.blogs.feature.blog.otherblog.repository;

import news.letknow.util.api.BlogCallback;
import news.letknow.swagger.model.BlogResponse;
import news.letknow.blogs.feature.blog.otherblog.model.BlogItem;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class FetchBlogCallback extends ApiCallback<BlogResponse> {
    final BlogRepository repository;
    final long blogId;
    final BlogCallback listener;

    FetchBlogCallback(BlogRepository repository, long blogId, BlogCallback listener) {
        this.repository = repository;
        this.blogId = blogId;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(BlogResponse response) {
        // setValue must run on the main thread, which is where Retrofit's enqueue callbacks run on
        // Android.
        repository.getBlogLiveData(blogId).setValue(BlogItem.of(response.getBlog()));

        // The listener may be null, in which case only the LiveData is updated.
        if (listener != null) listener.onSuccess();

    }

    @Override
    protected void onError(ApiError error) {
        if (listener != null) listener.onError(error);
    }
}
