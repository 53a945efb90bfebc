/*
 * Callback that PostSearchPresenter.updatePost uses for post loads. Both outcomes first clear the
 * loading state. On error, a forbidden response opens the access-denied view for the stored post,
 * and any other error shows the generic error.
 */
package news.letknow.blogs.feature.search.presenter;

import news.letknow.util.api.BlogCallback;
import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.util.api.ApiError;

class PostDeleteCallback implements BlogCallback {
    final PostSearchPresenter presenter;
    /**
     * Kept so that a forbidden error can name the post it concerns.
     */
    final ExtendedPostDto dto;

    PostDeleteCallback(PostSearchPresenter presenter, ExtendedPostDto dto) {
        this.presenter = presenter;
        this.dto = dto;
    }

    @Override
    public void onSuccess() {
        presenter.hideLoading();
    }

    @Override
    public void onError(ApiError error) {
        presenter.hideLoading();
        if (error.isForbidden()) {
            presenter.withView((view) -> view.showAccessDenied(dto));
        } else {
            presenter.withView((view) -> view.showError(error));
        }
    }
}
