/*
 * Shows on the post view model's view any API error a post request returns; a successful request
 * leaves the view as it is.
 */
package news.letknow.blogs.feature.posts.detail;

import news.letknow.util.api.BlogCallback;
import news.letknow.util.api.ApiError;

class ErrorReportCallback implements BlogCallback {

    final PostViewModel viewModel;

    ErrorReportCallback(PostViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(ApiError error) {
        viewModel.withView(baseView -> baseView.showError(error));
    }
}
