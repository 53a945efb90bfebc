/*
 * On success, passes the post currently in postData back into setPost. The string response and any
 * error are ignored.
 */
package news.letknow.blogs.feature.posts.actions2;

import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class PostReloadCallback extends ApiCallback<String> {

    final PostDetailViewModel viewModel;

    PostReloadCallback(PostDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(String result) {
        // The value given to setPost is whatever postData holds when the response arrives.
        viewModel.setPost(viewModel.postData.getValue());
    }

    @Override
    protected void onError(ApiError apiError) {

    }
}
