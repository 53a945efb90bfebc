/*
 * Completes PostDetailViewModel.loadAll: it hides the loading shown before the presenter's loadAll
 * on success and failure alike, and shows the ApiError only on failure.
 */
package news.letknow.blogs.feature.posts.detail;

import news.letknow.util.api.BlogCallback;
import news.letknow.util.api.ApiError;

class ReloadCallback implements BlogCallback {
    final PostDetailViewModel viewModel;

    ReloadCallback(PostDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        viewModel.hideLoading();
    }

    @Override
    public void onError(ApiError error) {
        viewModel.hideLoading();
        viewModel.withView(view -> view.showError(error));
    }
}
