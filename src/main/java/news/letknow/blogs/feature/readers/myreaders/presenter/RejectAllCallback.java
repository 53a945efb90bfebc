package news.letknow.blogs.feature.readers.myreaders.presenter;

import news.letknow.util.api.BlogCallback;
import news.letknow.util.api.ApiError;

/**
 * Used after the bulk action, which approves every pending request. Success tells the view that
 * many were approved.
 */
class RejectAllCallback implements BlogCallback {
    final ReaderSettingsViewModel viewModel;

    RejectAllCallback(ReaderSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        viewModel.withView(v -> v.approved(true));
    }

    @Override
    public void onError(ApiError error) {
        viewModel.withView(v -> v.showError(error));
    }
}
