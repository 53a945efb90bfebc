/*
 * Completes PostViewModel.loadPost: it hides the loading shown there and clears the error flag
 * that the view model shares with its repository on success.
 */
package news.letknow.blogs.feature.posts.detail;

import news.letknow.util.api.BlogCallback;
import news.letknow.util.api.ApiError;

class PostLoadCallback implements BlogCallback {

    final PostViewModel viewModel;

    PostLoadCallback(PostViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        viewModel.error.setValue(false);
        viewModel.hideLoading();
    }

    @Override
    public void onError(ApiError error) {
        viewModel.hideLoading();
        viewModel.withView(view -> {
            // The error flag is set only for a load error while no post is held yet; once a post
            // exists, the error is shown instead. A fatal error closes the view either way.
            if (error.isLoadError() && viewModel.getPost().getValue() == null) {
                viewModel.error.setValue(true);
            } else {
                view.showError(error);
            }
            if (error.isFatal()) view.close();
        });
    }
}
