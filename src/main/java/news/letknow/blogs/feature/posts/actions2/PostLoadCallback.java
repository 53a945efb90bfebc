/*
 * Converts a loaded PostResponse into an ExtendedPostDto through fromPostDto, publishes it in
 * postData, and reports success. Errors go to the optional listener.
 */
package news.letknow.blogs.feature.posts.actions2;

import news.letknow.util.api.BlogCallback;
import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.swagger.model.PostResponse;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class PostLoadCallback extends ApiCallback<PostResponse> {

    final PostDetailViewModel viewModel;
    final BlogCallback listener;

    PostLoadCallback(PostDetailViewModel viewModel, BlogCallback listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(PostResponse result) {
        // postValue delivers the value later, so the listener can be notified before observers see
        // the new post.
        viewModel.postData.postValue(ExtendedPostDto.fromPostDto(result.getPost()));
        if (listener != null)
            listener.onSuccess();
    }

    @Override
    protected void onError(ApiError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }
}
