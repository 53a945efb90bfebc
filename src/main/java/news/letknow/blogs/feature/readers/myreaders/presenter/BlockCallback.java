package news.letknow.blogs.feature.readers.myreaders.presenter;

import news.letknow.framework.base.data.BaseViewModel2;
import news.letknow.util.api.ApiError;

/**
 * Used after blocking a requester. Success calls onBlocked on the view, and errors go to
 * showError.
 */
class BlockCallback implements BaseViewModel2.BlogCallback {
    final ReaderSettingsViewModel viewModel;

    BlockCallback(ReaderSettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        viewModel.withView(ReaderSettingsViewModel.PresenterView::onBlocked);
    }

    @Override
    public void onError(ApiError error) {
        viewModel.withView(v -> v.showError(error));
    }
}
