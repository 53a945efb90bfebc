/*
 * Applies the result of a successful join or leave request to the cached blog. It sets the new
 * status, adjusts the subscriber count and republishes the same BlogItem so observers update. On
 * error only the listener is told.
 */
package news.letknow.blogs.feature.blog.otherblog.repository;

import news.letknow.util.api.BlogCallback;
import news.letknow.blogs.feature.blog.otherblog.model.BlogItem;
import news.letknow.swagger.model.BlogDto;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class ToggleJoinCallback extends ApiCallback<String> {
    final BlogRepository repository;
    final long blogId;
    final boolean approve;
    final BlogCallback listener;

    ToggleJoinCallback(BlogRepository repository, long blogId, boolean approve, BlogCallback listener) {
        this.repository = repository;
        this.blogId = blogId;
        this.approve = approve;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(String response) {
        BlogItem blog = repository.getBlogLiveData(blogId).getValue();
        // Leaving gives NONE. Joining a private blog gives REQUESTED, and joining any other gives
        // APPROVED.
        BlogDto.Status status = approve ? BlogDto.Status.NONE : (Boolean.TRUE.equals(blog.isPrivate()) ? BlogDto.Status.REQUESTED : BlogDto.Status.APPROVED);
        // Leaving an approved blog drops a subscriber, joining a public one adds one
        int delta = approve ? (blog.getStatus() == BlogDto.Status.APPROVED ? -1 : 0) : (Boolean.TRUE.equals(blog.isPrivate()) ? 0 : 1);
        // The delta is computed before this line overwrites the old status. For example, leaving
        // an APPROVED blog with 10 subscribers gives 9, leaving a REQUESTED one keeps 10, and
        // joining a public blog with a null count gives 1.
        blog.getBlog().setStatus(status);
        blog.getBlog().setSubscribersCount((blog.getSubscribersCount() != null ? blog.getSubscribersCount() : 0) + delta);
        // The same object is set again so observers are notified of the in-place change.
        repository.getBlogLiveData(blogId).setValue(blog);

        if (listener != null) listener.onSuccess();
    }

    @Override
    protected void onError(ApiError error) {
        if (listener != null) listener.onError(error);

    }
}
