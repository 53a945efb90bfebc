/*
 * Ends the edit view model's save request. In both outcomes it first hides the loading state. On
 * success it shows a confirmation and closes the screen. On error it shows the error.
 */
package news.letknow.blogs.feature.blog.myblog.viewmodel;

import news.letknow.R;
import news.letknow.util.api.BlogCallback;
import news.letknow.util.api.ApiError;

class BlogEditCallback implements BlogCallback {
    final BlogEditViewModel owner;

    BlogEditCallback(BlogEditViewModel owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        // Loading is hidden before the view acts, so it is cleared even when the screen closes.
        owner.hideLoading();
        owner.withView(view -> {
            view.showMessage(R.string.edit_blog_sucess_msg);
            view.close();
        });
    }

    @Override
    public void onError(ApiError error) {
        owner.hideLoading();
        owner.withView(view -> view.showError(error));
    }
}
