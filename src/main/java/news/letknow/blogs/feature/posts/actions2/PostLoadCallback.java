package news.letknow.blogs.feature.posts.actions2;

import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.core.ui.viewmodel.BaseViewModel2;
import news.letknow.swagger.model.PostResponse;
import news.letknow.util.network.ApiCallback;
import news.letknow.util.network.ApiError;

class PostLoadCallback extends ApiCallback<PostResponse> {

    final PostDetailViewModel viewModel;
    final BaseViewModel2.BlogCallback listener;

    PostLoadCallback(PostDetailViewModel viewModel, BaseViewModel2.BlogCallback listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(PostResponse result) {
        // The response post is wrapped as an ExtendedPostDto before being handed to postData.
        viewModel.postData.a(ExtendedPostDto.fromPostDto(result.getPost()));
        // The listener may be null; then nothing is reported. The error path changes no state.
        if (listener != null)
            listener.onComplete();
    }

    @Override
    protected void onError(ApiError error) {
        if (listener != null) {
            listener.onFailure(error);
        }
    }
}
