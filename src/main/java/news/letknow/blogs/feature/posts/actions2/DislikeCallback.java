package news.letknow.blogs.feature.posts.actions2;

import news.letknow.core.ui.viewmodel.BaseViewModel2;
import news.letknow.util.network.ApiCallback;
import news.letknow.util.network.ApiError;

class DislikeCallback extends ApiCallback<String> {

    final PostDetailViewModel viewModel;
    final BaseViewModel2.BlogCallback listener;

    DislikeCallback(PostDetailViewModel viewModel, BaseViewModel2.BlogCallback listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(String result) {
        // The liked flag is cleared only when a listener is given; with none, success has no
        // effect. The same post object is passed back afterwards.
        if (listener != null) {
            viewModel.postData.a().setBookmarked(false);
            viewModel.postData.a(viewModel.postData.a());
            listener.onComplete();
        }
    }

    @Override
    protected void onError(ApiError error) {
        if (listener != null)
            listener.onFailure(error);
    }
}
