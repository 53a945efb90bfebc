package news.letknow.blogs.feature.readers.myreaders.presenter;

import news.letknow.util.api.BlogCallback;
import news.letknow.util.api.ApiError;

/**
 * Used after a single unblock. On success it clears the view's loading flag and reloads the list.
 */
class BlockedDisableCallback implements BlogCallback {
    final BlockedReadersPresenter viewModel;

    BlockedDisableCallback(BlockedReadersPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        viewModel.withView(v -> v.setLoading(false));
        viewModel.refresh();
    }

    @Override
    public void onError(ApiError error) {
        viewModel.withView(v -> v.showError(error));
    }
}
