/*
 * Connects the comment-creation request to the compose screen's listener. The created comment goes
 * to onCommentCreated, and any failure goes to onEventReceived.
 */
package news.letknow.blogs.feature.posts.actions2;

import news.letknow.blogs.feature.posts.compose.CommentFragment;
import news.letknow.swagger.model.CommentResponse;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class CommentSendCallback extends ApiCallback<CommentResponse> {

    final CommentSender sender;
    final CommentFragment.CommentActionListener listener;

    CommentSendCallback(CommentSender sender, CommentFragment.CommentActionListener listener) {
        this.sender = sender;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(CommentResponse result) {
        // The server's response is passed on as it came, with no local list update here.
        listener.onCommentCreated(result);
    }

    @Override
    protected void onError(ApiError error) {
        // Errors are reported through the same listener that receives created comments.
        listener.onEventReceived(error);
    }
}
