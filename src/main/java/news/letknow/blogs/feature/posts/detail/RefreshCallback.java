/*
 * Completes PostDetailViewModel.refreshAndLoad: the loading shown before the presenter's reload is
 * cleared on both paths, and a failure also goes to the view.
 */
package news.letknow.blogs.feature.posts.detail;

import news.letknow.util.api.BlogCallback;
import news.letknow.util.api.ApiError;

class RefreshCallback implements BlogCallback {
    final PostDetailViewModel viewModel;

    RefreshCallback(PostDetailViewModel viewModel) {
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
