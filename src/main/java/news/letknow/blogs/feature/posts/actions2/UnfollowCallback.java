package news.letknow.blogs.feature.posts.actions2;

/** The blog is no longer followed: its reading state moves on in the post held, as after a follow. */
class UnfollowCallback extends FollowCallback {

    UnfollowCallback(PostDetailViewModel viewModel) {
        super(viewModel);
    }
}
