package news.letknow.blogs.feature.posts.actions;

import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.blogs.view.PostView;

/**
 * Listener that ignores every PostView callback. Use it where a PostView needs a listener but no
 * post actions should happen. Override only the callbacks that need behaviour. Every method here
 * returns without effect, so a post shown with it stays inert.
 */
public class EmptyPostViewListener implements PostView.PostListener {

    @Override
    public void onHashtagClick(String tag) {

    }

    @Override
    public void onShare(ExtendedPostDto post) {

    }

    @Override
    public void onCommentText(ExtendedPostDto post, String comment) {

    }

    @Override
    public void onMentionClick(String mention) {

    }

    @Override
    public void onBookmark(ExtendedPostDto post) {

    }

    @Override
    public void onEdit(ExtendedPostDto post) {

    }

    @Override
    public void onDetails(ExtendedPostDto post) {

    }

    @Override
    public void onPreview(ExtendedPostDto post) {

    }

    @Override
    public void onMenu(ExtendedPostDto post) {

    }

    @Override
    public void onDismiss(ExtendedPostDto post) {

    }

    @Override
    public void onRemove(ExtendedPostDto post) {

    }

    @Override
    public void onFollow(ExtendedPostDto post) {

    }

    @Override
    public void onDelete(ExtendedPostDto post) {

    }

    @Override
    public void onLike(ExtendedPostDto post) {

    }

    @Override
    public void onComment(ExtendedPostDto post) {

    }

    @Override
    public void onSave(ExtendedPostDto post) {

    }

    @Override
    public void onRepost(ExtendedPostDto post) {

    }

    @Override
    public void onHide(ExtendedPostDto post) {

    }
}
