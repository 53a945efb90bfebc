/*
 * Handles up-vote requests from PostDetailViewModel.onVoteUp: success needs no UI work, so only a
 * failure reaches the view through showError.
 */
package news.letknow.blogs.feature.posts.detail;

import news.letknow.util.api.BlogCallback;
import news.letknow.util.api.ApiError;

class VoteCallback implements BlogCallback {
    final PostDetailViewModel viewModel;

    VoteCallback(PostDetailViewModel viewModel) {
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
