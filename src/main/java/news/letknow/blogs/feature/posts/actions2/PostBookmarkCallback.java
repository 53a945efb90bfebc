/*
 * After a bookmark request succeeds, stores the requested state in the post's pinned flag and
 * republishes the post. It also passes the same state to PostTypeHelper's shared instance. The
 * listener then receives success or the error.
 */
package news.letknow.blogs.feature.posts.actions2;

import news.letknow.util.api.BlogCallback;
import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.common.posts.PostTypeHelper;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;

class PostBookmarkCallback extends ApiCallback<Object> {

    final PostDetailViewModel viewModel;
    final boolean bookmarked;
    final BlogCallback listener;

    PostBookmarkCallback(PostDetailViewModel viewModel, boolean bookmarked, BlogCallback listener) {
        this.viewModel = viewModel;
        this.bookmarked = bookmarked;
        this.listener = listener;
    }

    @Override
    protected void onSuccess(Object result) {
        ExtendedPostDto postDto = viewModel.postData.getValue();
        // If no post is loaded, the local update is skipped, but the listener still hears success.
        if (postDto != null) {
            postDto.setPinned(bookmarked);
            // setValue publishes the change at once, unlike the postValue calls in the other
            // callbacks.
            viewModel.postData.setValue(postDto);
            PostTypeHelper.getInstance().updateBookmark(postDto, bookmarked);
        }
        // The listener is used without a null check, so it must be non-null for this callback.
        listener.onSuccess();
    }

    @Override
    protected void onError(ApiError error) {
        listener.onError(error);
    }
}
