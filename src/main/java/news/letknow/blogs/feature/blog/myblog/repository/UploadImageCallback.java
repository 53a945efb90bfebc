/*
 * Continues uploadAndSave after the image upload. On success it writes the uploaded file's name
 * into the request and hands it to saveBlog with the same callback. On error it reports the error,
 * and the blog is not saved.
 */
package news.letknow.blogs.feature.blog.myblog.repository;

import news.letknow.util.api.BlogCallback;
import news.letknow.util.api.DataListener;
import news.letknow.swagger.model.TempFileResponse;
import news.letknow.swagger.model.UserBlogRequest;
import news.letknow.util.api.ApiError;

class UploadImageCallback implements DataListener<TempFileResponse> {
    final MyBlogRepository repository;
    final UserBlogRequest request;
    final BlogCallback callback;

    UploadImageCallback(MyBlogRepository repository, UserBlogRequest request, BlogCallback callback) {
        this.repository = repository;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onSuccess(TempFileResponse data) {
        // This changes the request object itself. When it came from the edit view model, that
        // object is the draft held in the repository's store.
        request.setImage(data.getFileName());
        // The original callback is passed on, so the caller hears one final result after both
        // upload and save.
        repository.saveBlog(request, callback);
    }

    @Override
    public void onError(ApiError error) {
        // The save is skipped here, so the blog stays as it was on the server.
        if (callback != null) {
            callback.onError(error);
        }
    }
}
