/*
 * Reports the outcome of PostDetailViewModel.onComment, which sends the text to the presenter's
 * reportPost: success shows the complaint message and failure the ApiError.
 */
package news.letknow.blogs.feature.posts.detail;

import news.letknow.util.api.BlogCallback;
import news.letknow.R;
import news.letknow.util.api.ApiError;

class ReportPostCallback implements BlogCallback {
    final PostDetailViewModel viewModel;

    ReportPostCallback(PostDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        viewModel.withView(view -> view.showMessage(R.string.complaint));
    }

    @Override
    public void onError(ApiError error) {
        viewModel.withView(view -> view.showError(error));
    }
}
