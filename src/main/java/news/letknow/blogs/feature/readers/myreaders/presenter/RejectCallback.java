package news.letknow.blogs.feature.readers.myreaders.presenter;

import news.letknow.framework.base.data.BaseViewModel2;
import news.letknow.util.api.ApiError;

/**
 * Used after rejecting a request. Success calls onRejected on the view, and errors go to
 * showError.
 */
class RejectCallback implements BaseViewModel2.BlogCallback {
    final ReaderSettingsViewModel viewModel;

    RejectCallback(ReaderSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        viewModel.withView(ReaderSettingsViewModel.PresenterView::onRejected);
    }

    @Override
    public void onError(ApiError error) {
        viewModel.withView(v -> v.showError(error));
    }
}
