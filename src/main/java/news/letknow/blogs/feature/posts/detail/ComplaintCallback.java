/*
 * Reports the result of filing a complaint about a post. On success the post view model's view
 * shows the complaint message, and on failure the API error.
 */
package news.letknow.blogs.feature.posts.detail;

import news.letknow.util.api.BlogCallback;
import news.letknow.R;
import news.letknow.util.api.ApiError;

class ComplaintCallback implements BlogCallback {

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
