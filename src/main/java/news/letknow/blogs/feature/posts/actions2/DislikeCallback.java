/*
 * When the request succeeds, sets the post's bookmarked flag to false in postData and republishes
 * the post, then notifies the listener. Failures reach only the listener.
 */
package news.letknow.blogs.feature.posts.actions2;

import news.letknow.util.api.BlogCallback;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class DislikeCallback extends ApiCallback<String> {

    final PostDetailViewModel viewModel;
    final BlogCallback listener;

    DislikeCallback(PostDetailViewModel viewModel, BlogCallback listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(String result) {
        // The state change sits inside the null check, so without a listener the post is not
        // updated.
        if (listener != null) {
            viewModel.postData.getValue().setBookmarked(false);
            // Posting the same object again is what lets observers see the flag, since it was
            // changed in place.
            viewModel.postData.postValue(viewModel.postData.getValue());
            listener.onSuccess();
        }
    }

    @Override
    protected void onError(ApiError error) {
        if (listener != null)
            listener.onError(error);
    }
}
