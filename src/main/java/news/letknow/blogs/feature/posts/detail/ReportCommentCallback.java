/*
 * Reports the outcome of PostViewModel.reportComment: success shows the complaint string resource
 * as a message, failure passes the ApiError to the view, and no loading state changes.
 */
package news.letknow.blogs.feature.posts.detail;

import news.letknow.util.api.BlogCallback;
import news.letknow.R;
import news.letknow.util.api.ApiError;

class ReportCommentCallback implements BlogCallback {
    final PostViewModel viewModel;

    ReportCommentCallback(PostViewModel viewModel) {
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
