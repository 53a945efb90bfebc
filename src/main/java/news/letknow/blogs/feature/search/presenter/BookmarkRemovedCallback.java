/*
 * Reports the result of removing a bookmark: success shows the "deleted from bookmarks" message
 * and failure passes the API error, both through the presenter's withView.
 */
package news.letknow.blogs.feature.search.presenter;

import news.letknow.util.api.BlogCallback;
import news.letknow.R;
import news.letknow.util.api.ApiError;

class BookmarkRemovedCallback implements BlogCallback {
    final PostSearchPresenter presenter;

    BookmarkRemovedCallback(PostSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        presenter.withView((view)->view.showMessage(R.string.deletedFromBookmarks));
    }

    @Override
    public void onError(ApiError error) {
        presenter.withView((view)->view.showError(error));
    }
}
