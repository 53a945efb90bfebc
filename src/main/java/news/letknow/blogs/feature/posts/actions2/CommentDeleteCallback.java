/*
 * Handles a successful comment deletion by lowering the post's comment count and removing the
 * comment's subtree from the list that PostDetailViewModel shows. A failed deletion is ignored, so
 * the count and the list stay as they were.
 */
package news.letknow.blogs.feature.posts.actions2;

import java.util.ArrayList;

import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.blogs.feature.posts.adapters.comments.CommentNode;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class CommentDeleteCallback extends ApiCallback<String> {

    final PostDetailViewModel viewModel;
    final CommentNode comment;

    CommentDeleteCallback(PostDetailViewModel viewModel, CommentNode comment) {
        this.viewModel = viewModel;
        this.comment = comment;
    }

    @Override
    protected void onSuccess(String result) {
        // The post is read from postData and used without a null check, so a post must be loaded
        // before a deletion can succeed. For example, a count of 10 and a comment with score 3
        // leave 6.
        ExtendedPostDto post = viewModel.getPostData().getValue();
        // the deleted comment itself plus everything counted under it
        post.setCommentsCount(post.getCommentsCount() - (comment.getScore() + 1));
        viewModel.postData.postValue(post);

        // The edit is made on a new list copied from pagedList, so the paged list itself is not
        // changed before refreshItems rebuilds the view.
        viewModel.items = new ArrayList<>();
        viewModel.items.addAll(viewModel.pagedList.getValue());
        PostDetailViewModel.accessRemoveSubtree(viewModel, viewModel.items, comment);
        viewModel.refreshItems();
    }

    @Override
    protected void onError(ApiError apiError) {

    }
}
