/*
 * Reports the result of removing a post from bookmarks. On success the post view model's view
 * shows the deleted-from-bookmarks message, and on failure it shows the API error.
 */
package news.letknow.blogs.feature.posts.detail;

import news.letknow.util.api.BlogCallback;
import news.letknow.R;
import news.letknow.util.api.ApiError;

class BookmarkRemovedCallback implements BlogCallback {

    final PostViewModel viewModel;

    BookmarkRemovedCallback(PostViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        viewModel.withView(baseView -> baseView.showMessage(R.string.deletedFromBookmarks));
    }

    @Override
    public void onError(ApiError error) {
        viewModel.withView(baseView -> baseView.showError(error));
    }
}
