/*
 * Callback for vote requests that does nothing on success and hands any API error to the
 * presenter's view, so votes show no message.
 */
package news.letknow.blogs.feature.search.presenter;

import news.letknow.util.api.BlogCallback;
import news.letknow.util.api.ApiError;

class ErrorOnlyCallback implements BlogCallback {
    final PostSearchPresenter presenter;

    ErrorOnlyCallback(PostSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onError(ApiError error) {
        presenter.withView((view)->view.showError(error));
    }

    @Override
    public void onSuccess() {
    }
}
