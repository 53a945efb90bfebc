package news.letknow.blogs.feature.readers.myreaders.presenter;

import news.letknow.util.api.BlogCallback;
import news.letknow.util.api.ApiError;

/**
 * Used after approving a request. Success tells the view that one request was approved.
 */
class ApproveCallback implements BlogCallback {
    final ReaderSettingsViewModel viewModel;

    ApproveCallback(ReaderSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        viewModel.withView(v -> v.approved(false));
    }

    @Override
    public void onError(ApiError error) {
        viewModel.withView(v -> v.showError(error));
    }
}
