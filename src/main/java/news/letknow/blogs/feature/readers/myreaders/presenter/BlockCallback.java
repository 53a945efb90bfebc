package news.letknow.blogs.feature.readers.myreaders.presenter;

import news.letknow.util.api.BlogCallback;
import news.letknow.util.api.ApiError;

/**
 * Used after blocking a requester. Success calls blocked on the view, and errors go to
 * showError.
 */
class BlockCallback implements BlogCallback {
    final ReaderSettingsViewModel viewModel;

    BlockCallback(ReaderSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        viewModel.withView(ReaderSettingsViewModel.PresenterView::blocked);
    }

    @Override
    public void onError(ApiError error) {
        viewModel.withView(v -> v.showError(error));
    }
}
