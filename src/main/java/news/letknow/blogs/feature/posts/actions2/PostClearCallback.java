package news.letknow.blogs.feature.posts.actions2;

import news.letknow.core.ui.viewmodel.BaseViewModel2;
import news.letknow.util.network.ApiCallback;
import news.letknow.util.network.ApiError;

class PostClearCallback extends ApiCallback<String> {

    final PostDetailViewModel viewModel;
    final BaseViewModel2.BlogCallback listener;

    PostClearCallback(PostDetailViewModel viewModel, BaseViewModel2.BlogCallback listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(String result) {
        // On success, postData.b receives null. The listener is optional and may be null.
        viewModel.postData.b(null);
        if (listener != null)
            listener.onComplete();
    }

    @Override
    protected void onError(ApiError error) {
        if (listener != null)
            listener.onFailure(error);
    }
}
