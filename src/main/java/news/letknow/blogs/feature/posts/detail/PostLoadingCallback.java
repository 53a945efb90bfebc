/*
 * Turns off the post view model's loading flag however a post call ends. On error, a not-found
 * result goes to the view together with the post, and any other error is shown.
 */
package news.letknow.blogs.feature.posts.detail;

import news.letknow.util.api.BlogCallback;
import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.util.api.ApiError;

class PostLoadingCallback implements BlogCallback {

    final PostViewModel viewModel;
    /**
     * The post the call was made for, passed to onPostNotFound.
     */
    final ExtendedPostDto post;

    PostLoadingCallback(PostViewModel viewModel, ExtendedPostDto post) {
        this.viewModel = viewModel;
        this.post = post;
    }

    @Override
    public void onSuccess() {
        viewModel.loading.setValue(false);
    }

    @Override
    public void onError(ApiError error) {

        viewModel.loading.setValue(false);
        if (error.isNotFound()) {
            viewModel.withView(baseView -> baseView.onPostNotFound(post));
        } else {
            viewModel.withView(baseView -> baseView.showError(error));
        }
    }
}
