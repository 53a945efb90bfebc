/*
 * Builds and sends a new comment for one post. send puts the text into a CommentRequest, adds each
 * attachment by its kind, and then sets the reply ids. It enqueues the request through PostApi,
 * and CommentSendCallback reports back to the listener. Because the reply parent and target are
 * fixed in the constructor, each instance serves one reply context.
 */
package news.letknow.blogs.feature.posts.actions2;

import news.letknow.blogs.feature.posts.compose.CommentFragment;
import news.letknow.blogs.feature.posts.detail.attachment.Attachment;
import news.letknow.blogs.feature.posts.detail.attachment.AttachmentManager;
import news.letknow.blogs.feature.posts.detail.attachment.PendingAttachment;
import news.letknow.blogs.util.AttachmentPicker;
import news.letknow.core.data.base.BaseViewModel2;
import news.letknow.api.PostApi;
import news.letknow.swagger.model.CommentDto;
import news.letknow.swagger.model.CommentRequest;
import news.letknow.swagger.model.VideoDto;

public class CommentSender extends BaseViewModel2 {

	private final Long postId;
	/**
	 * May be null, which sends a null parent id.
	 */
	private final CommentDto replyParent;
	/**
	 * May be null, which sends a null reply-to id.
	 */
	private final CommentDto replyTarget;
	private final PostApi api;

	public CommentSender(Long postId, CommentDto replyParent, CommentDto replyTarget) {
		this.postId = postId;
		this.replyParent = replyParent;
		this.replyTarget = replyTarget;
		api = createApi(PostApi.class);
	}

	public void send(String content, AttachmentManager attachmentItems, CommentFragment.CommentActionListener listener) {
		CommentRequest commentRequest = new CommentRequest();
		commentRequest.setText(content);
		attachMedia(commentRequest, attachmentItems);
		submit(commentRequest, listener);
	}

	/**
	 * Each attachment is routed by kind. Items that are neither image, file nor video are left out
	 * of the request.
	 */
	private void attachMedia(CommentRequest commentRequest, AttachmentManager attachmentItems) {
		for (Attachment attachmentItem : attachmentItems) {
			// The remote URL acts as the image id, and as the URL of a file or video entry.
			String attachmentId = attachmentItem.getRemoteUrl().get();
			if (attachmentItem.isImage()) {
				commentRequest.addImage(attachmentId);
			} else if (attachmentItem.isAudio()) {
				// Audio items are sent as generic files, built from the remote URL, file name and
				// local uri.
				commentRequest.addFile(AttachmentPicker.createAttachment(attachmentId, attachmentItem.getFileName(), attachmentItem.getUri()));
			} else if (attachmentItem.isVideo()) {
				// The cast requires every item reporting isVideo to be a PendingAttachment.
				String thumbnailUrl = ((PendingAttachment) attachmentItem).getThumbnail().orElse(null);
				commentRequest.addVideo(new VideoDto().url(attachmentId).preview(thumbnailUrl));
			}
		}
	}

	private void submit(CommentRequest commentRequest, CommentFragment.CommentActionListener listener) {
		// Parent and reply target are set independently, so a top-level comment has both ids null.
		commentRequest.setParentId((replyParent != null) ? replyParent.getId() : null);
		commentRequest.setReplyToId((replyTarget != null) ? replyTarget.getId() : null);
		// The call is asynchronous; the outcome comes back only through CommentSendCallback.
		api.postComment(getAuthorization(), postId, commentRequest).enqueue(new CommentSendCallback(this, listener));
	}
}
