/*
 * Drives the post detail screen from a repository object that supplies the post LiveData, the
 * error flag and the paged comment list. UI events either go straight to the view through withView
 * or become repository calls whose outcome a callback reports. Two loading mechanisms are in play:
 * loadPost pairs showLoading with PostLoadCallback's hideLoading, while startLoading and
 * loadPostData set the loading LiveData that their callbacks clear, so each request must keep its
 * own pair. Comment actions take a CommentNode, and comment votes share one callback.
 */
package news.letknow.blogs.feature.posts.detail;

import news.letknow.util.api.BlogCallback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;

import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.blogs.base.viewmodel.BaseViewModel;
import news.letknow.blogs.feature.posts.adapters.comments.CommentNode;
import news.letknow.blogs.util.BlogStatusUtils;
import news.letknow.blogs.util.CurrentUserCheck;
import news.letknow.blogs.util.DownloadUtils;
import news.letknow.blogs.view.PostView;
import news.letknow.common.dialogs.HashtagNavigator;
import news.letknow.common.dialogs.ListStateHolder;
import news.letknow.common.dialogs.PostsRefreshListeners;
import news.letknow.common.dialogs.ScrollCallbacks;
import news.letknow.swagger.model.CommentDto;
import news.letknow.swagger.model.CommentResponse;
import news.letknow.swagger.model.PostDto;
import news.letknow.swagger.model.ComplaintType;

/**
 * Post screen state backed by PostRepository. Most listener methods only forward to the view
 * through withView.
 */
public class PostViewModel extends BaseViewModel<PostDetailViewModel.PostDetailView> implements PostView.PostListener,
        PostsRefreshListeners.SwipeRefreshActions, ScrollCallbacks.ScrollPositionProvider,
        ListStateHolder.LikeActions, HashtagNavigator.MenuActions {

    // View-bound live data for UI observation
    final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Taken from the repository in the constructor, so PostLoadCallback's writes through this
     * field change the repository's value, and getError observers see them.
     */
    final MutableLiveData<Boolean> error;
    // Repository backing post data and comments
    private final news.letknow.blogs.feature.posts.actions2.PostDetailViewModel repository;
    // Callback shared by comment votes
    private final BlogCallback commentCallback = new ErrorReportCallback(this);

    /**
     * A given post is stored in the repository and nothing is fetched; with null the post loads at
     * once, and on a load error PostLoadCallback sets the error flag only if getPost still has no
     * value.
     */
    public PostViewModel(news.letknow.blogs.feature.posts.actions2.PostDetailViewModel repository, ExtendedPostDto data) {
        this.repository = repository;
        this.error = repository.getError();

        if (data != null) this.repository.setPost(data);
        else loadPost();
    }

    /**
     * No status is held here, so the vote view is never told the post is blocked.
     */
    @Override
    public void onVote(ExtendedPostDto data) {
        withView(view -> view.showVoteState(data, false));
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

    public LiveData<Boolean> getError() {
        return error;
    }

    /**
     * PostLoadCallback reads this value to choose between the error flag and an error message.
     */
    public LiveData<ExtendedPostDto> getPost() {
        return repository.getPostData();
    }

    /**
     * Touches only the comment paging; the post data is refreshed through startLoading.
     */
    public void refreshPost() {
        repository.invalidatePaging();
    }

    /**
     * Sets the loading LiveData rather than calling showLoading; PostRefreshCallback clears it and
     * closes the view on success.
     */
    public void startLoading() {
        loading.setValue(true);
        repository.refreshPostData(new PostRefreshCallback(this));
    }

    public void loadPost() {
        showLoading();
        repository.loadPost(new PostLoadCallback(this));
    }

    @Override
    public void onEditPost(ExtendedPostDto data) {
        withView(view -> view.showEditor(data));
    }

    /**
     * A bookmarked post goes through dislike and any other through like; neither call receives the
     * post.
     */
    @Override
    public void onBookmarkToggle(ExtendedPostDto data) {
        if (data.isBookmarked()) repository.dislike(new BookmarkRemovedCallback(this));
        else repository.like(new BookmarkAddedCallback(this));
    }

    /**
     * Down-vote toggle: DOWN becomes NONE, UP or NONE becomes DOWN.
     */
    @Override
    public void onVoteDown(ExtendedPostDto data) {
        PostDto.VoteType type = data.getVote() == PostDto.VoteType.DOWN ? PostDto.VoteType.NONE : PostDto.VoteType.DOWN;
        repository.updatePostField(data, type, new ErrorShowCallback(this));
    }

    public void onBookmarkState(ExtendedPostDto data) {
        withView(view -> view.showBookmarkState(data));
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public LiveData<PagedList<CommentNode>> getCommentList() {
        return repository.getPagedList();
    }

    /**
     * reloadPost passes true and true, onLoadPost passes isCommenting and false.
     */
    public void reloadPost(ExtendedPostDto data) {
        loadPostData(data, true, true);
    }

    @Override
    public void onLoadPost(ExtendedPostDto data, boolean isCommenting) {
        loadPostData(data, isCommenting, false);
    }

    /**
     * No status check here, so an available post always opens an enabled status view.
     */
    @Override
    public void onPostStatusClick(ExtendedPostDto data) {
        if (data.isAvailable()) {
            withView(view -> view.showPostStatus(data, true));
        } else {
            withView(view -> view.showPostError(data));
        }
    }

    @Override
    public void onLocation(ExtendedPostDto data) {
        withView(view -> view.showLocation(data.getLocation()));
    }

    @Override
    public void onDetails(ExtendedPostDto data) {
        withView(view -> view.showPostDetails(data));
    }

    /**
     * dispatchStatus chooses follow or unfollow from the post; the repository calls take neither
     * the post nor a callback.
     */
    @Override
    public void onFollowToggle(ExtendedPostDto data) {
        BlogStatusUtils.dispatchStatus(data, i -> repository.followBlog(), i -> repository.unfollowBlog());
    }

    @Override
    public void onShare(ExtendedPostDto data) {
        withView(view -> view.showSharePrompt(data));
    }

    /**
     * Up-vote toggle: UP becomes NONE, DOWN or NONE becomes UP, reported through a different
     * callback type than the down vote.
     */
    @Override
    public void onVoteUp(ExtendedPostDto data) {
        PostDto.VoteType type = data.getVote() == PostDto.VoteType.UP ? PostDto.VoteType.NONE : PostDto.VoteType.UP;
        repository.updatePostField(data, type, new ErrorNotifyCallback(this));
    }

    @Override
    public void onAuthor(ExtendedPostDto data) {
        withView(view -> view.showAuthor(data.getBlog().getName()));
    }

    /**
     * Only the read-only check applies; there is no status gate in this class.
     */
    @Override
    public void onEditIfAllowed(ExtendedPostDto data) {
        if (!data.isReadOnly()) withView(view -> view.showEditor(data));
    }

    @Override
    public void onEdit(ExtendedPostDto data) {
    }

    public void onUrl(String url) {
        withView(view -> view.showUrl(url));
    }

    @Override
    public void onComment(ExtendedPostDto dto, String comment) {
        repository.addComment(comment, new ComplaintCallback(this));
    }

    @Override
    public void onHide(ExtendedPostDto data) {
        withView(view -> view.showRemoved(data));
    }

    public boolean isOwnComment(CommentNode node) {
        return CurrentUserCheck.isCurrentUser(node.getComment().getAuthor());
    }

    @Override
    public void onCommentText(ExtendedPostDto data, String suggestion) {
        withView(view -> view.showCommentText(data, suggestion));
    }

    public void openHashtag(String hashtag) {
        withView(view -> view.showSearchResults(hashtag));
    }

    @Override
    public void onDownload(ExtendedPostDto data) {
        DownloadUtils.downloadFile(data.getAudio().getUrl());
    }

    @Override
    public void onDismiss(ExtendedPostDto data) {
        withView(view -> view.showDismissed(data));
    }

    /**
     * Toggles the up vote: null, NONE or DOWN becomes UP and UP becomes NONE, so a down vote flips
     * straight to up. All comment votes share commentCallback.
     */
    public void toggleCommentUp(CommentNode item) {
        CommentDto.VoteType type = item.getComment().getMyVote();
        if (type == null || type == CommentDto.VoteType.NONE || type == CommentDto.VoteType.DOWN) {
            repository.replyToComment(item, CommentDto.VoteType.UP, commentCallback);
        } else {
            repository.replyToComment(item, CommentDto.VoteType.NONE, commentCallback);
        }
    }

    @Override
    public void onMention(String userName) {
        withView(view -> view.showMention(userName));
    }

    @Override
    public void onCommentClick(String url) {
        withView(view -> view.showComment(url));
    }

    /**
     * Mirror of toggleCommentUp: null, NONE or UP becomes DOWN and DOWN becomes NONE.
     */
    public void toggleCommentDown(CommentNode item) {
        CommentDto.VoteType type = item.getComment().getMyVote();
        if (type == null || type == CommentDto.VoteType.NONE || type == CommentDto.VoteType.UP) {
            repository.replyToComment(item, CommentDto.VoteType.DOWN, commentCallback);
        } else {
            repository.replyToComment(item, CommentDto.VoteType.NONE, commentCallback);
        }
    }

    /**
     * Works from the thread root, or from the item itself when it has no root. If the root has
     * more children than its depth value, the repository expands replies at the root; otherwise it
     * loads them. Example: a root at depth 1 with 3 children takes expandReplies, and one at depth
     * 2 with 2 children takes loadReplies.
     */
    public void replyToComment(CommentNode item) {
        CommentNode root = item.getRoot() == null ? item : item.getRoot();

        if (root.getChildren().size() > root.getDepth()) moveCommentTo(root, item);
        else replaceComment(root, item);
    }

    public void removeComment(CommentNode item) {
        repository.collapseReplies(item);
    }

    private void moveCommentTo(CommentNode anchor, CommentNode item) {
        repository.expandReplies(anchor, item);
    }

    @Override
    public void onHashtag(String hashtag) {
        withView(view -> view.showHashtag(hashtag));
    }

    public void saveComment(CommentNode item) {
        repository.deleteComment(item);
    }

    public void reportComment(CommentNode node, ComplaintType request) {
        repository.updateCommentStatus(node, request, new ReportCommentCallback(this));
    }

    public void applyCommentResponse(CommentResponse response, CommentDto comment) {
        repository.onCommentAdded(response, comment);
    }

    private void replaceComment(CommentNode root, CommentNode item) {
        repository.loadReplies(root, item);
    }

    /**
     * The loading LiveData is set before the request, and the post goes to PostLoadingCallback
     * rather than to the repository.
     */
    private void loadPostData(ExtendedPostDto data, boolean isCommenting, boolean flag) {
        loading.setValue(true);
        repository.toggleFlag(isCommenting, flag, new PostLoadingCallback(this, data));
    }
}
