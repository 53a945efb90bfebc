/*
 * Implements every callback of PostView.PostListener with an empty body, so any post event sent to
 * it is ignored. It can be passed where a listener is required but no post actions should run.
 */
package news.letknow.blogs.feature.posts.actions;

import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.blogs.view.PostView;

/**
 * The class is not final, so a subclass can override only the callbacks it needs and leave the
 * rest doing nothing.
 */
public class EmptyPostViewListener implements PostView.PostListener {

    @Override
    public void onHashtag(String tag) {

    }

    @Override
    public void onShare(ExtendedPostDto post) {

    }

    @Override
    public void onCommentText(ExtendedPostDto post, String comment) {

    }

    @Override
    public void onMention(String mention) {

    }

    @Override
    public void onBookmarkToggle(ExtendedPostDto post) {

    }

    @Override
    public void onEdit(ExtendedPostDto post) {

    }

    @Override
    public void onDetails(ExtendedPostDto post) {

    }

    @Override
    public void onEditIfAllowed(ExtendedPostDto post) {

    }

    @Override
    public void onPostStatusClick(ExtendedPostDto post) {

    }

    @Override
    public void onDownload(ExtendedPostDto post) {

    }

    @Override
    public void onRemove(ExtendedPostDto post) {

    }

    @Override
    public void onFollowToggle(ExtendedPostDto post) {

    }

    @Override
    public void onLocation(ExtendedPostDto post) {

    }

    @Override
    public void onVoteUp(ExtendedPostDto post) {

    }

    @Override
    public void onVoteDown(ExtendedPostDto post) {

    }

    @Override
    public void onVote(ExtendedPostDto post) {

    }

    @Override
    public void onHide(ExtendedPostDto post) {

    }
}
