/*
 * Completes PostViewModel.startLoading: it clears the loading LiveData set there, not hideLoading,
 * then closes the view on success or shows the error on failure.
 */
package news.letknow.blogs.feature.posts.detail;

import news.letknow.util.api.BlogCallback;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.util.api.ApiError;

class PostRefreshCallback implements BlogCallback {
    final PostViewModel viewModel;

    PostRefreshCallback(PostViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        viewModel.loading.setValue(false);
        viewModel.withView(BaseView::close);
    }

    @Override
    public void onError(ApiError error) {
        viewModel.loading.setValue(false);
        viewModel.withView(view -> view.showError(error));
    }
}
