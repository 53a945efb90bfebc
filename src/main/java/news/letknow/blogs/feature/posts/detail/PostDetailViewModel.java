/*
 * Turns post screen events into view calls or presenter requests. Navigation-style events such as
 * hashtag, mention, share or location go straight to the view through withView. Data changes
 * (load, vote, bookmark, follow, report, pin) go to the PostTypeHelper obtained by casting the
 * model, mostly with a small BlogCallback that reports the outcome back through this view model.
 * Requests that call showLoading first are paired with callbacks that call hideLoading on both
 * paths, and the PostStatus given at construction gates editing and shapes the vote and status
 * views.
 */
package news.letknow.blogs.feature.posts.detail;

import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.base.viewmodel.BaseViewModel2;
import news.letknow.blogs.util.BlogStatusUtils;
import news.letknow.blogs.util.DownloadUtils;
import news.letknow.blogs.view.PostView;

import androidx.lifecycle.LiveData;
import news.letknow.common.dialogs.HashtagNavigator;
import news.letknow.common.dialogs.ListStateHolder;
import news.letknow.common.dialogs.PostsRefreshListeners;
import news.letknow.common.dialogs.ScrollCallbacks;
import news.letknow.core.base.data.DataSource;
import news.letknow.common.posts.PostTypeHelper;
import news.letknow.swagger.model.LocationDto;
import news.letknow.swagger.model.PostDto;

public class PostDetailViewModel extends BaseViewModel2<PostDetailViewModel.PostDetailView, ExtendedPostDto>
        implements PostView.PostListener, PostsRefreshListeners.SwipeRefreshActions,
        ScrollCallbacks.ScrollPositionProvider, ListStateHolder.LikeActions,
        HashtagNavigator.MenuActions {
    /**
     * Read only through PostStatus.isBlocked: a blocked status stops the editor, is passed to the
     * vote view as is and to the status view inverted.
     */
    private final PostTypeHelper.PostStatus flags;

    /**
     * @param model The model, wrapper around the data
     * @param flags The status of the post
     */
    public PostDetailViewModel(DataSource<ExtendedPostDto> model, PostTypeHelper.PostStatus flags) {
        super(model);

        this.flags = flags;
    }

    // Shows the editor unless the status blocks it
    private void editIfWritable(ExtendedPostDto data) {
        if (PostTypeHelper.PostStatus.isBlocked(flags)) return;
        withView(view -> view.showEditor(data));
    }

    /**
     * onEdit and onEditPost both rely on the status check alone; only onEditIfAllowed also looks
     * at the read-only flag.
     */
    @Override
    public void onEdit(ExtendedPostDto data) {
        editIfWritable(data);
    }

    public void onBookmarkState(ExtendedPostDto data) {
        withView(view -> view.showBookmarkState(data));
    }

    @Override
    public void onVote(ExtendedPostDto data) {
        withView(view -> view.showVoteState(data, PostTypeHelper.PostStatus.isBlocked(flags)));
    }

    @Override
    public void onRemove(ExtendedPostDto data) {
        withView(view -> view.showRemoved(data));
    }

    public void onPreview(ExtendedPostDto data) {
        withView(view -> view.showPreview(data));
    }

    @Override
    public void onFollow(ExtendedPostDto data) {
        withView(view -> view.showFollowed(data));
    }

    public void reloadDetails(ExtendedPostDto data) {
        loadWithOptions(data, true, true);
    }

    /**
     * @return The model passed to the constructor, as a post helper
     */
    protected PostTypeHelper getPresenter() {
        // The cast throws ClassCastException when the DataSource given to the constructor is not a
        // PostTypeHelper, and every request method here goes through it.
        return (PostTypeHelper) super.getModel();
    }

    /**
     * @return The status of the post
     */
    public PostTypeHelper.PostStatus getFlags() {
        return flags;
    }

    /** True while the list holds a pinned post. */
    public LiveData<Boolean> getPinned() {
        return getPresenter().getPinned();
    }

    /**
     * ReloadCallback hides the loading shown here on success and on failure; refreshAndLoad
     * follows the same pairing with RefreshCallback.
     */
    public void loadAll() {
        showLoading();
        getPresenter().loadAll(new ReloadCallback(this));
    }

    @Override
    public void onShare(ExtendedPostDto data) {
        withView(view -> view.showSharePrompt(data));
    }

    @Override
    public void onEditPost(ExtendedPostDto data) {
        editIfWritable(data);
    }

    /**
     * Both checks must pass: a read-only post never opens the editor, and a writable one still
     * faces the status check in editIfWritable.
     */
    @Override
    public void onEditIfAllowed(ExtendedPostDto data) {
        if (!data.isReadOnly()) editIfWritable(data);
    }

    /**
     * Toggles the down vote: a current DOWN becomes NONE, while UP or NONE becomes DOWN, so
     * pressing down twice from NONE ends at NONE.
     */
    @Override
    public void onVoteDown(ExtendedPostDto data) {
        PostDto.VoteType type = data.getVote() == PostDto.VoteType.DOWN ? PostDto.VoteType.NONE : PostDto.VoteType.DOWN;
        getPresenter().vote(data, type, new VoteResultCallback(this));
    }

    public void onUrl(String url) {
        withView(view -> view.showUrl(url));
    }

    public void refreshAndLoad(ExtendedPostDto data) {
        showLoading();
        getPresenter().reload(data, new RefreshCallback(this));
    }

    @Override
    public void onLoadPost(ExtendedPostDto data, boolean isCommenting) {
        loadWithOptions(data, isCommenting, false);
    }

    /**
     * Available posts open the status view, enabled only when the status is not blocked;
     * unavailable ones get the post error view.
     */
    @Override
    public void onPostStatusClick(ExtendedPostDto data) {
        if (data.isAvailable())
            withView(view -> view.showPostStatus(data, !PostTypeHelper.PostStatus.isBlocked(flags)));
        else
            withView(view -> view.showPostError(data));
    }

    /**
     * dispatchStatus decides from the post which lambda runs; the first follows and the second
     * unfollows, both ignore their argument and pass no callback.
     */
    @Override
    public void onFollowToggle(ExtendedPostDto data) {
        BlogStatusUtils.dispatchStatus(data, i -> getPresenter().follow(data), i -> getPresenter().unfollow(data));
    }

    /**
     * The current bookmark state picks the request, and the matching callback shows the message
     * for that action.
     */
    @Override
    public void onBookmarkToggle(ExtendedPostDto data) {
        if (data.isBookmarked()) getPresenter().removeBookmark(data, new RemoveBookmarkCallback(this));
        else getPresenter().addBookmark(data, new AddBookmarkCallback(this));
    }

    /**
     * Mirror of onVoteDown: UP becomes NONE, DOWN or NONE becomes UP, and VoteCallback reports
     * failures only.
     */
    @Override
    public void onVoteUp(ExtendedPostDto data) {
        PostDto.VoteType type = data.getVote() == PostDto.VoteType.UP ? PostDto.VoteType.NONE : PostDto.VoteType.UP;
        getPresenter().vote(data, type, new VoteCallback(this));
    }

    /**
     * Throws NullPointerException when the post has no blog, since the name is read through it.
     */
    @Override
    public void onAuthor(ExtendedPostDto data) {
        withView(view -> view.showAuthor(data.getBlog().getName()));
    }

    /**
     * The text is sent to the presenter as a report of the post.
     */
    @Override
    public void onComment(ExtendedPostDto dto, String comment) {
        getPresenter().reportPost(dto, comment, new ReportPostCallback(this));
    }

    @Override
    public void onHide(ExtendedPostDto data) {
        withView(view -> view.showRemoved(data));
    }

    public void setPinned(ExtendedPostDto data, boolean pinned) {
        getPresenter().pin(data, pinned);
    }

    /**
     * Shared by reloadDetails, which passes true and true, and onLoadPost, which passes
     * isCommenting and false; FollowCallback clears the loading shown here and keeps the post so a
     * conflict can open its menu.
     */
    private void loadWithOptions(ExtendedPostDto data, boolean isCommenting, boolean flag) {
        showLoading();
        getPresenter().load(data, isCommenting, flag, new FollowCallback(this, data));
    }

    @Override
    public void onLocation(ExtendedPostDto data) {
        withView(view -> view.showLocation(data.getLocation()));
    }

    @Override
    public void onDetails(ExtendedPostDto data) {
        withView(view -> view.showPostDetails(data));
    }

    @Override
    public void onMention(String userName) {
        withView(view -> view.showMention(userName));
    }

    @Override
    public void onDownload(ExtendedPostDto data) {
        DownloadUtils.downloadFile(data.getAudio().getUrl());
    }

    @Override
    public void onCommentClick(String url) {
        withView(view -> view.showComment(url));
    }

    @Override
    public void onDismiss(ExtendedPostDto data) {
        withView(view -> view.showDismissed(data));
    }

    @Override
    public void onCommentText(ExtendedPostDto data, String suggestion) {
        withView(view -> view.showCommentText(data, suggestion));
    }

    @Override
    public void onHashtag(String hashtag) {
        withView(view -> view.showHashtag(hashtag));
    }

    /**
     * The screen contract used by both view models and the callbacks in this package, which reach
     * it through withView.
     */
    public interface PostDetailView extends BaseView {
        /**
         * isBlocked comes from PostStatus.isBlocked here and is always false from PostViewModel.
         */
        void showVoteState(ExtendedPostDto data, boolean isBlocked);

        void showPreview(ExtendedPostDto data);

        void showBookmarkState(ExtendedPostDto data);

        void showPostMenu(ExtendedPostDto data);

        void showAccessDenied(ExtendedPostDto data);

        void onPostNotFound(ExtendedPostDto data);

        /**
         * PostViewModel always passes true for enabled.
         */
        void showPostStatus(ExtendedPostDto data, boolean enabled);

        void showPostError(ExtendedPostDto data);

        void showEditor(ExtendedPostDto data);

        void showPostDetails(ExtendedPostDto data);

        void showUrl(String url);

        void showMention(String userName);

        void showRemoved(ExtendedPostDto data);

        void showComment(String url);

        void showDismissed(ExtendedPostDto data);

        void showFollowed(ExtendedPostDto data);

        void showLocation(LocationDto data);

        void showCommentText(ExtendedPostDto data, String suggestion);

        void showAuthor(String authorName);

        void showHashtag(String hashtag);

        /**
         * Reached from PostViewModel.openHashtag, while onHashtag in both view models calls
         * showHashtag.
         */
        void showSearchResults(String hashtag);

        void showSharePrompt(ExtendedPostDto data);
    }
}
