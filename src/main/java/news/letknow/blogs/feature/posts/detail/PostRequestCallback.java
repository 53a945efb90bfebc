/*
 * Handles the create or update reply for PostComposeViewModel. Both outcomes first hide loading;
 * success then closes the screen, while an error leaves it open and shows the error.
 */
package news.letknow.blogs.feature.posts.detail;

import news.letknow.ApplicationContext;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.util.UserProfileStore;
import news.letknow.swagger.model.PostResponse;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class PostRequestCallback extends ApiCallback<PostResponse> {

    final PostComposeViewModel composeViewModel;

    PostRequestCallback(PostComposeViewModel composeViewModel) {
        this.composeViewModel = composeViewModel;
    }

    @Override
    protected void onSuccess(PostResponse postResult) {
        // Hiding loading first empties pendingAction, so no retry can resend a post that already
        // went through.
        composeViewModel.hideLoading();
        // Published, the post is no draft any more: the draft stored while it was written goes.
        if (composeViewModel.published) {
            UserProfileStore.clearDraft(ApplicationContext.getContext());
        }
        composeViewModel.withView(BaseView::close);
    }

    @Override
    protected void onError(ApiError error) {
        composeViewModel.hideLoading();
        composeViewModel.withView(baseView -> baseView.showError(error));
    }
}
