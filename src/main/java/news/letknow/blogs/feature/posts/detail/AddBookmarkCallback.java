/*
 * Reports the outcome of a bookmark add started by PostDetailViewModel.onBookmarkToggle: success
 * shows the added-to-bookmarks message, failure passes the ApiError to the view, and loading is
 * left alone.
 */
package news.letknow.blogs.feature.posts.detail;

import news.letknow.util.api.BlogCallback;
import news.letknow.R;
import news.letknow.util.api.ApiError;

class AddBookmarkCallback implements BlogCallback {
    final PostDetailViewModel viewModel;

    AddBookmarkCallback(PostDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess() {
        viewModel.withView(view -> view.showMessage(R.string.addedToBookmarks));
    }

    @Override
    public void onError(ApiError error) {
        viewModel.withView(view -> view.showError(error));
    }
}
