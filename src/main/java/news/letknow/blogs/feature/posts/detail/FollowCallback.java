/*
 * Completes PostDetailViewModel.loadWithOptions, which shows loading before calling the
 * presenter's load, so both paths hide loading before anything else reaches the view.
 */
package news.letknow.blogs.feature.posts.detail;

import news.letknow.util.api.BlogCallback;
import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.util.api.ApiError;

class FollowCallback implements BlogCallback {
    final ExtendedPostDto post;
    final PostDetailViewModel viewModel;

    FollowCallback(PostDetailViewModel viewModel, ExtendedPostDto post) {
        this.viewModel = viewModel;
        this.post = post;
    }

    @Override
    public void onSuccess() {
        viewModel.hideLoading();
    }

    @Override
    public void onError(ApiError error) {
        viewModel.hideLoading();
        // A conflict opens the post menu for the post captured at construction instead of an error
        // message; any other error goes to showError.
        if (error.isConflict())
            viewModel.withView(view -> view.showPostMenu(post));
        else
            viewModel.withView(view -> view.showError(error));
    }
}
