/*
 * Callback for deletePost in which both outcomes end the loading state started there. Success then
 * shows the "post deleted" message, and failure shows the API error.
 */
package news.letknow.blogs.feature.search.presenter;

import news.letknow.util.api.BlogCallback;
import news.letknow.R;
import news.letknow.util.api.ApiError;

class PostDeletedCallback implements BlogCallback {
    final PostSearchPresenter presenter;

    PostDeletedCallback(PostSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        presenter.hideLoading();
        presenter.withView((view)->view.showMessage(R.string.postDeleted));
    }

    @Override
    public void onError(ApiError error) {
        presenter.hideLoading();
        presenter.withView((view)->view.showError(error));
    }
}
