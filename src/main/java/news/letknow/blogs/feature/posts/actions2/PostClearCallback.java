/*
 * When the clear request succeeds, empties postData by setting it to null and then notifies the
 * optional listener. A failure reaches only the listener.
 */
package news.letknow.blogs.feature.posts.actions2;

import news.letknow.util.api.BlogCallback;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class PostClearCallback extends ApiCallback<String> {

    final PostDetailViewModel viewModel;
    final BlogCallback listener;

    PostClearCallback(PostDetailViewModel viewModel, BlogCallback listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(String result) {
        // Observers of postData receive null here and must handle a missing post.
        viewModel.postData.setValue(null);
        if (listener != null)
            listener.onSuccess();
    }

    @Override
    protected void onError(ApiError error) {
        if (listener != null)
            listener.onError(error);
    }
}
