/*
 * Applies a successful post vote to the post captured when the request was made. Its rating
 * becomes the server's vote sum and its vote becomes the chosen type, and then that object is
 * posted to postData. The optional listener receives success or the error.
 */
package news.letknow.blogs.feature.posts.actions2;

import news.letknow.util.api.BlogCallback;
import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.swagger.model.PostDto;
import news.letknow.swagger.model.VotesSumResponse;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class VoteCallback extends ApiCallback<VotesSumResponse> {

    final PostDetailViewModel viewModel;
    final ExtendedPostDto post;
    final PostDto.VoteType vote;
    final BlogCallback listener;

    VoteCallback(PostDetailViewModel viewModel, ExtendedPostDto post, PostDto.VoteType vote, BlogCallback listener) {
        this.viewModel = viewModel;
        this.post = post;
        this.vote = vote;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(VotesSumResponse result) {
        // The rating is taken from the server, not counted locally. For example, a returned sum of
        // 12 is stored as 12 whatever the earlier rating was.
        post.setRating(result.getVotesSum());
        post.setVote(vote);
        // The captured post is published and replaces whatever postData holds at that moment.
        viewModel.postData.postValue(post);
        if (listener != null)
            listener.onSuccess();
    }

    @Override
    protected void onError(ApiError error) {
        if (listener != null)
            listener.onError(error);
    }
}
