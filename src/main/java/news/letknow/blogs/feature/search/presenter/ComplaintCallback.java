/*
 * Reports the outcome of a post report sent by PostSearchPresenter.onComment: success shows the
 * complaint confirmation string, failure passes the API error to the view.
 */
package news.letknow.blogs.feature.search.presenter;

import news.letknow.util.api.BlogCallback;
import news.letknow.R;
import news.letknow.util.api.ApiError;

class ComplaintCallback implements BlogCallback {
    final PostSearchPresenter presenter;

    ComplaintCallback(PostSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        presenter.withView((view)->view.showMessage(R.string.complaint));
    }

    @Override
    public void onError(ApiError error) {
        presenter.withView((view)->view.showError(error));
    }
}
