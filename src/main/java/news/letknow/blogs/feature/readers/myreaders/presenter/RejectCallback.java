package news.letknow.blogs.feature.readers.myreaders.presenter;

import news.letknow.util.api.BlogCallback;
import news.letknow.util.api.ApiError;

/**
 * Used after rejecting a request. Success calls declined on the view, and errors go to
 * showError.
 */
class RejectCallback implements BlogCallback {
    final ReaderSettingsViewModel viewModel;

    RejectCallback(ReaderSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        viewModel.withView(ReaderSettingsViewModel.PresenterView::declined);
    }

    @Override
    public void onError(ApiError error) {
        viewModel.withView(v -> v.showError(error));
    }
}
