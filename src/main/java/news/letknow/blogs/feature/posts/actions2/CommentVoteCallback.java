/*
 * Applies a successful comment vote to the displayed list. The voted node is obtained through
 * accessCopyItem and given the server's rating sum and the chosen vote. It is then put into a
 * fresh copy of pagedList at the entry with the same comment id, and the items are refreshed. The
 * optional BlogCallback is told of success or failure afterwards.
 */
package news.letknow.blogs.feature.posts.actions2;

import news.letknow.util.api.BlogCallback;
import java.util.ArrayList;

import news.letknow.blogs.feature.posts.adapters.comments.CommentNode;
import news.letknow.swagger.model.CommentDto;
import news.letknow.swagger.model.VotesSumResponse;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class CommentVoteCallback extends ApiCallback<VotesSumResponse> {

    final PostDetailViewModel viewModel;
    final CommentNode comment;
    final CommentDto.VoteType vote;
    final BlogCallback listener;

    CommentVoteCallback(PostDetailViewModel viewModel, CommentNode comment, CommentDto.VoteType vote, BlogCallback listener) {
        this.viewModel = viewModel;
        this.comment = comment;
        this.vote = vote;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(VotesSumResponse result) {
        // The returned node is edited instead of the captured comment.
        CommentNode newItem = PostDetailViewModel.accessCopyItem(viewModel, comment);
        newItem.getComment().setRating(result.getVotesSum());
        newItem.getComment().setMyVote(vote);
        viewModel.items = new ArrayList<>();
        viewModel.items.addAll(viewModel.pagedList.getValue());

        // Entries are matched by comment id, not by object identity, and only the first match is
        // replaced. For example, a match at index 2 replaces items[2]. With no match, the list
        // stays as copied and is still refreshed.
        for (int i = 0; i < viewModel.pagedList.getValue().size(); i++) {
            if (newItem.getComment().getId().equals(viewModel.pagedList.getValue().get(i).getComment().getId())) {
                viewModel.items.set(i, newItem);
                break;
            }
        }
        viewModel.refreshItems();
        // The listener is optional, so a null one gets no notification.
        if (listener != null)
            listener.onSuccess();
    }

    @Override
    protected void onError(ApiError error) {
        if (listener != null)
            listener.onError(error);
    }
}
