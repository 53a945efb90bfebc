/*
 * When the request succeeds, sets the post's bookmarked flag to true in postData and republishes
 * the post, then notifies the listener. Failures reach only the listener.
 */
package news.letknow.blogs.feature.posts.actions2;

import news.letknow.util.api.BlogCallback;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class LikeCallback extends ApiCallback<String> {

    final PostDetailViewModel viewModel;
    final BlogCallback listener;

    LikeCallback(PostDetailViewModel viewModel, BlogCallback listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(String result) {
        // The state change sits inside the null check, so without a listener the post keeps its
        // old flag.
        if (listener != null) {
            viewModel.postData.getValue().setBookmarked(true);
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
