package news.letknow.blogs.feature.posts.detail;

import news.letknow.R;
import news.letknow.core.data.remote.ApiCall;
import news.letknow.util.error.ApiError;

/**
 * Reports on a comment complaint: a complaint message on success, the error on failure.
 */
class ReportCommentCallback implements ApiCall.BlogCallback {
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
