package news.letknow.blogs.feature.readers.myreaders.presenter;

import news.letknow.util.api.BlogCallback;
import news.letknow.util.api.ApiError;

/**
 * Used after approving a request. Success clears the loading flag without reloading the list.
 */
class ApproveCallback implements BlogCallback {
    final ReaderSettingsViewModel viewModel;

    ApproveCallback(ReaderSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        viewModel.withView(v -> v.setLoading(false));
    }

    @Override
    public void onError(ApiError error) {
        viewModel.withView(v -> v.showError(error));
    }
}
