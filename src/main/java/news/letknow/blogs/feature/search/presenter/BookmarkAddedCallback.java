/*
 * Reports the result of adding a bookmark: success shows the "added to bookmarks" message and
 * failure passes the API error, both through the presenter's withView.
 */
package news.letknow.blogs.feature.search.presenter;

import news.letknow.util.api.BlogCallback;
import news.letknow.R;
import news.letknow.util.api.ApiError;

class BookmarkAddedCallback implements BlogCallback {
    final PostSearchPresenter presenter;

    BookmarkAddedCallback(PostSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        presenter.withView((view)->view.showMessage(R.string.addedToBookmarks));
    }

    @Override
    public void onError(ApiError error) {
        presenter.withView((view)->view.showError(error));
    }
}
