/*
 * Builds a CommentComposeViewModel from the replied comment, parent comment and post id that
 * CommentFragment.newInstance stores in the fragment's arguments.
 */
package news.letknow.blogs.feature.posts.compose;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.blogs.feature.posts.detail.CommentComposeViewModel;

class CommentViewModelFactory extends BaseViewModelFactory<CommentComposeViewModel> {
    final CommentFragment fragment;

    CommentViewModelFactory(CommentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected CommentComposeViewModel createViewModel() {
        // The keys must match newInstance. Bundle.getLong returns 0 when the post id key is
        // absent.
        return new CommentComposeViewModel(
                fragment.getArguments().getParcelable("EXTRA_REPLIED_COMMENT"),
                fragment.getArguments().getParcelable("EXTRA_PARENT_COMMENT"),
                fragment.getArguments().getLong("EXTRA_POST_ID")
        );
    }
}
