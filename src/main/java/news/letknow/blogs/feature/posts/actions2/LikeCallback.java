package news.letknow.blogs.feature.posts.actions2;

import news.letknow.core.ui.viewmodel.BaseViewModel2;
import news.letknow.util.network.ApiCallback;
import news.letknow.util.network.ApiError;

class LikeCallback extends ApiCallback<String> {

    final PostDetailViewModel viewModel;
    final BaseViewModel2.BlogCallback listener;

    LikeCallback(PostDetailViewModel viewModel, BaseViewModel2.BlogCallback listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(String result) {
        // The liked flag changes only when a listener is given; with none, success has no effect.
        // The same post object is passed back afterwards.
        if (listener != null) {
            viewModel.postData.a().setBookmarked(true);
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
