/*
 * Receives the reply to the own-blog request that MyBlogRepository.loadItem sends. On success it
 * wraps the response, stores it as the cached own blog and then notifies the optional caller
 * callback. On error it only forwards the error.
 */
package news.letknow.blogs.feature.blog.myblog.repository;

import news.letknow.blogs.feature.blog.myblog.model.UserBlogItem;
import news.letknow.util.api.BlogCallback;
import news.letknow.swagger.model.UserBlogResponse;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class LoadBlogCallback extends ApiCallback<UserBlogResponse> {
    final MyBlogRepository repository;
    final BlogCallback callback;

    LoadBlogCallback(MyBlogRepository repository, BlogCallback callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    protected void onSuccess(UserBlogResponse data) {
        // LiveData.setValue may only be called on the main thread. The value is set before the
        // callback runs, so observers and the caller already see the new blog.
        repository.getBlogLiveData().setValue(UserBlogItem.of(data));
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    protected void onError(ApiError error) {
        // Nothing is published on error, so the cached blog keeps its previous value.
        if (callback != null) {
            callback.onError(error);
        }
    }
}
