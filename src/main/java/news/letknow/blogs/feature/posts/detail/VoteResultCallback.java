/*
 * Handles down-vote requests from PostDetailViewModel.onVoteDown: success does nothing, and a
 * failure is shown through showError with no loading state to clear.
 */
package news.letknow.blogs.feature.posts.detail;

import news.letknow.util.api.BlogCallback;
import news.letknow.util.api.ApiError;

class VoteResultCallback implements BlogCallback {

    final PostDetailViewModel viewModel;

    VoteResultCallback(PostDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError(ApiError error) {
        viewModel.withView(view -> view.showError(error));
    }
}
