/*
 * Receives one page of replies for a comment. Each returned CommentDto is wrapped in a CommentNode
 * under parent, and the wrapped nodes are attached to the node from accessCopyItem. That node and
 * next are then handed to expandReplies. Errors are ignored.
 */
package news.letknow.blogs.feature.posts.actions2;

import java.util.ArrayList;
import java.util.List;

import news.letknow.blogs.feature.posts.adapters.comments.CommentNode;
import news.letknow.swagger.model.CommentDto;
import news.letknow.swagger.model.CommentsResponse;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class CommentsLoadCallback extends ApiCallback<CommentsResponse> {

	final PostDetailViewModel viewModel;
	final CommentNode parent;
	final CommentNode next;

	CommentsLoadCallback(PostDetailViewModel viewModel, CommentNode parent, CommentNode next) {
		this.viewModel = viewModel;
		this.parent = parent;
		this.next = next;
	}

	@Override
	protected void onSuccess(CommentsResponse result) {
		List<CommentNode> children = new ArrayList<>();
		for (CommentDto commentDto : result.getComments()) {
			// Children point to the captured parent, not to the node that receives them below.
			children.add(new CommentNode(commentDto, parent));
		}

		CommentNode newParent = PostDetailViewModel.accessCopyItem(viewModel, parent);
		newParent.addChildren(children);
		// next is passed on unchanged from when the request was made.
		viewModel.expandReplies(newParent, next);
	}

	@Override
	protected void onError(ApiError error) {
	}
}
