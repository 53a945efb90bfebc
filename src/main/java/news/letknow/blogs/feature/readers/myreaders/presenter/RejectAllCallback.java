package news.letknow.blogs.feature.readers.myreaders.presenter;

import news.letknow.util.api.BlogCallback;
import news.letknow.util.api.ApiError;

/**
 * Used after reject-all. Success only sets the loading flag to true and does not refresh the list.
 */
class RejectAllCallback implements BlogCallback {
    final ReaderSettingsViewModel viewModel;

    RejectAllCallback(ReaderSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        viewModel.withView(v -> v.setLoading(true));
    }

    @Override
    public void onError(ApiError error) {
        viewModel.withView(v -> v.showError(error));
    }
}
