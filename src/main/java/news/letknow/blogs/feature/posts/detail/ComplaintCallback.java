package news.letknow.blogs.feature.posts.detail;

import news.letknow.R;
import news.letknow.core.data.posts.BaseViewModel2;
import news.letknow.util.api.ApiError;

/**
 * Success shows the complaint confirmation message; failures are shown as an error.
 */
class ComplaintCallback implements BaseViewModel2.BlogCallback {

    final PostViewModel viewModel;

    ComplaintCallback(PostViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        viewModel.withView(baseView -> baseView.showMessage(R.string.complaint));
    }

    @Override
    public void onError(ApiError error) {
        viewModel.withView(baseView -> baseView.showError(error));
    }
}
