/*
 * Builds the PostDetailViewModel for a PostsFragment from its postType, passing the same type
 * along with a PostTypeHelper.
 */
package news.letknow.blogs.feature.posts.compose;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.blogs.feature.posts.detail.PostDetailViewModel;
import news.letknow.common.posts.PostTypeHelper;

class PostViewModelProvider extends BaseViewModelFactory<PostDetailViewModel> {

    final PostsFragment fragment;

    PostViewModelProvider(PostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected PostDetailViewModel createViewModel() {
        PostTypeHelper helper;
        // Feed posts use the feed helper. Any other type needs arguments holding the blog id as a
        // Long or null.
        if (fragment.postType == PostTypeHelper.PostStatus.FEED) {
            helper = PostTypeHelper.forFeed();
        } else {
            helper = new PostTypeHelper(
                    (Long) fragment.getArguments().getSerializable("EXTRA_BLOG_ID"),
                    fragment.postType
            );
        }
        return new PostDetailViewModel(helper, fragment.postType);
    }
}
