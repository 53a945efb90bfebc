/*
 * Reports the outcome of PostDetailViewModel.onBookmarkToggle for an already bookmarked post:
 * success shows the deleted-from-bookmarks message and failure the ApiError; loading is left
 * alone.
 */
package news.letknow.blogs.feature.posts.detail;

import news.letknow.util.api.BlogCallback;
import news.letknow.R;
import news.letknow.util.api.ApiError;

class RemoveBookmarkCallback implements BlogCallback {
    final PostDetailViewModel viewModel;

    RemoveBookmarkCallback(PostDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        viewModel.withView(view -> view.showMessage(R.string.deletedFromBookmarks));
    }

    @Override
    public void onError(ApiError error) {
        viewModel.withView(view -> view.showError(error));
    }
}
