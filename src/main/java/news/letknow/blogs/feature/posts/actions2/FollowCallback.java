package news.letknow.blogs.feature.posts.actions2;

import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class FollowCallback extends ApiCallback<String> {

    final PostDetailViewModel viewModel;

    FollowCallback(PostDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(String result) {
        // The blog is now followed (or no longer): its reading state moves on in the post held.
        PostDetailViewModel.accessApplyBlogInfo(viewModel, viewModel.postData.getValue());
    }

    @Override
    protected void onError(ApiError apiError) {

    }
}
