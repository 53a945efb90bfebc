/*
 * Applies a successful notification toggle by flipping the cached blog's notifying flag in place
 * and republishing it. On failure it republishes the unchanged value, and in both cases it then
 * tells the optional listener.
 */
package news.letknow.blogs.feature.blog.otherblog.repository;

import news.letknow.util.api.BlogCallback;
import news.letknow.blogs.feature.blog.otherblog.model.BlogItem;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class ToggleSubscriptionCallback extends ApiCallback<String> {
    final BlogRepository repository;
    final long blogId;
    final BlogCallback listener;

    ToggleSubscriptionCallback(BlogRepository repository, long blogId, BlogCallback listener) {
        this.repository = repository;
        this.blogId = blogId;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(String response) {

        BlogItem blog = repository.getBlogLiveData(blogId).getValue();

        // The current flag is unboxed and inverted on the wrapped DTO itself.
        blog.getBlog().setNotifying(!blog.getNotifying());

        // The same object is set again so observers see the flipped flag.
        repository.getBlogLiveData(blogId).setValue(blog);

        if (listener != null) listener.onSuccess();

    }

    @Override
    protected void onError(ApiError error) {
        // Re-emit the current value so observers restore their state
        repository.getBlogLiveData(blogId).setValue(repository.getBlogLiveData(blogId).getValue());

        if (listener != null) listener.onError(error);
    }
}
