/*
 * Reports the result of removing an approved reader back to ApprovedReadersPresenter.
 */
package news.letknow.blogs.feature.readers.myreaders.presenter;

import news.letknow.util.api.BlogCallback;
import news.letknow.util.api.ApiError;

class ReadersCallback implements BlogCallback {
    final ApprovedReadersPresenter viewModel;

    ReadersCallback(ApprovedReadersPresenter viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        viewModel.withView(ApprovedReadersPresenter.PresenterView::blocked);
        // The list reloads after the view is told, so the removed reader drops out of the shown
        // list.
        viewModel.refresh();
    }

    @Override
    public void onError(ApiError error) {
        viewModel.withView(v -> v.showError(error));
    }
}
