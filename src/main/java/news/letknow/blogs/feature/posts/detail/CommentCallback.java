/*
 * Carries the comment fragment's result events back to the compose view model. Each event first
 * ends the loading state and then hands the view either the created comment or the error.
 */
package news.letknow.blogs.feature.posts.detail;

import news.letknow.blogs.feature.posts.compose.CommentFragment;
import news.letknow.swagger.model.CommentResponse;
import news.letknow.util.api.ApiError;

class CommentCallback implements CommentFragment.CommentActionListener {

    final CommentComposeViewModel viewModel;

    CommentCallback(CommentComposeViewModel commentComposeViewModel) {
        this.viewModel = commentComposeViewModel;
    }

    @Override
    public void onCommentCreated(CommentResponse commentResponse) {
        // hideLoading in CommentComposeViewModel also empties pendingAction, so once the comment
        // exists a retry can no longer resubmit it.
        viewModel.hideLoading();
        viewModel.withView(baseView -> baseView.showComment(commentResponse));
    }

    @Override
    public void onEventReceived(ApiError error) {
        viewModel.hideLoading();
        viewModel.withView(baseView -> baseView.showError(error));
    }
}
