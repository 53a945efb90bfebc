package news.letknow.blogs.feature.readers.myreaders.presenter;

import news.letknow.util.api.BlogCallback;
import news.letknow.util.api.ApiError;

/**
 * Used after a single unblock. On success it tells the view one was unblocked and reloads the list.
 */
class BlockedDisableCallback implements BlogCallback {
    final BlockedReadersPresenter viewModel;

    BlockedDisableCallback(BlockedReadersPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        viewModel.withView(v -> v.unblocked(false));
        viewModel.refresh();
    }

    @Override
    public void onError(ApiError error) {
        viewModel.withView(v -> v.showError(error));
    }
}
