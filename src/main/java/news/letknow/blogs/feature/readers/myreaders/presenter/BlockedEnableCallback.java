package news.letknow.blogs.feature.readers.myreaders.presenter;

import news.letknow.util.api.BlogCallback;
import news.letknow.util.api.ApiError;

/**
 * Used after unblock-all. On success it tells the view all were unblocked, then reloads the list.
 */
class BlockedEnableCallback implements BlogCallback {
    final BlockedReadersPresenter viewModel;

    BlockedEnableCallback(BlockedReadersPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        viewModel.withView(v -> v.unblocked(true));
        viewModel.refresh();
    }

    @Override
    public void onError(ApiError error) {
        viewModel.withView(v -> v.showError(error));
    }
}
