package news.letknow.blogs.feature.search.presenter;

import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.blogs.feature.posts.detail.PostDetailViewModel;
import news.letknow.blogs.feature.search.repository.PostSearchRepository;
import news.letknow.blogs.util.BlogStatusUtils;
import news.letknow.blogs.util.DownloadUtils;
import news.letknow.blogs.util.ShareUtils;
import news.letknow.blogs.view.PostView;
import news.letknow.core.view.ListStateHolder;
import news.letknow.core.view.PostsRefreshListeners;
import news.letknow.core.view.ScrollCallbacks;
import news.letknow.swagger.model.LocationDto;
import news.letknow.swagger.model.PostDto;

/**
 * Presenter for post search. It turns post actions into view calls or repository requests. Async
 * requests report through the small callback classes in this package.
 */
public class PostSearchPresenter
        extends BaseSearchPresenter<PostSearchRepository, ExtendedPostDto,
                PostDetailViewModel.PostDetailView>
        implements PostView.PostListener, PostsRefreshListeners.SwipeRefreshActions,
        ScrollCallbacks.ScrollPositionProvider, ListStateHolder.ListStateProvider {

    public PostSearchPresenter(PostSearchRepository repository) {
        super(repository);
    }

    @Override
    public void onEdit(ExtendedPostDto item) {
        // Locked posts open no editor here. onEditRequest and onEditClick open it regardless.
        if (!item.isLocked())
            withView((view) -> view.showEditor(item));
    }

    @Override
    public void onEditRequest(ExtendedPostDto item) {
        withView((view) -> view.showEditor(item));
    }

    @Override
    public void onBookmarkChanged(ExtendedPostDto item) {
        withView((view) -> view.showBookmarkState(item));
    }

    @Override
    public void onVoteChanged(ExtendedPostDto item) {
        withView((view) -> view.showVoteState(item, false));
    }

    @Override
    public void onHide(ExtendedPostDto blogDto) {
        withView((view) -> view.showRemoved(blogDto));
    }

    @Override
    public void onPreview(ExtendedPostDto item) {
        withView((view) -> view.showPreview(item));
    }

    @Override
    public void onFollow(ExtendedPostDto item) {
        withView((view) -> view.showFollowed(item));
    }

    /**
     * Reload keeps the post on top and asks for a full refresh. onUpdate does neither fully: it
     * passes the caller's updateContent and false.
     */
    public void reloadPost(ExtendedPostDto item) {
        updatePost(item, true, true);
    }

    /**
     * Progress shown here is hidden by PostDeletedCallback on both success and error.
     */
    public void deletePost(ExtendedPostDto post) {
        showLoading();
        repository.deletePost(post, new PostDeletedCallback(this));
    }

    /**
     * Reads the repository's query field, which is separate from the text set through setQuery.
     */
    public String getQuery2() {
        return repository.getQueryText();
    }

    public LocationDto getLocation() {
        return repository.getLocation();
    }

    @Override
    public void onUpVote(ExtendedPostDto item) {
        votePost(item, PostDto.VoteType.UP);
    }

    @Override
    public void onShareBlog(ExtendedPostDto item) {
        ShareUtils.share(item.getBlog().getLink());
    }

    @Override
    public void onDownVote(ExtendedPostDto item) {
        votePost(item, PostDto.VoteType.DOWN);
    }

    @Override
    public void onUpdate(ExtendedPostDto blog, boolean updateContent) {
        updatePost(blog, updateContent, false);
    }

    @Override
    public void onOpen(ExtendedPostDto blog) {
        if (blog.isActive()) {
            withView((view) -> view.showPostStatus(blog, true));
        } else {
            withView((view) -> view.showPostError(blog));
        }
    }

    @Override
    public void onShare(ExtendedPostDto item) {
        ShareUtils.share(item.getShareUrl());
    }

    @Override
    public void onMenu(ExtendedPostDto item) {
        withView((view) -> view.showPostMenu(item));
    }

    @Override
    public void onStatus(ExtendedPostDto item) {
        // The helper chooses between the two actions: the first pins the post, the second unpins
        // it.
        BlogStatusUtils.dispatchStatus(item,
                status -> repository.pin(item),
                status -> repository.unpin(item));
    }

    @Override
    public void onSharePrompt(ExtendedPostDto item) {
        withView((view) -> view.showSharePrompt(item));
    }

    @Override
    public void onEditClick(ExtendedPostDto item) {
        withView((view) -> view.showEditor(item));
    }

    @Override
    public void onBookmarkToggle(ExtendedPostDto item) {
        // Toggles the bookmark from the current state. The callback only reports the result to the
        // view.
        if (item.isBookmarked()) {
            repository.removeBookmark(item, new BookmarkRemovedCallback(this));
        } else {
            repository.addBookmark(item, new BookmarkAddedCallback(this));
        }
    }

    @Override
    public void onComment(ExtendedPostDto item, String text) {
        repository.complain(item, text, new ComplaintCallback(this));
    }

    @Override
    public void onRemove(ExtendedPostDto item) {
        withView((view) -> view.showRemoved(item));
    }

    /**
     * Sets the repository's query field and reloads it. This differs from the inherited setQuery,
     * which sets the typed text.
     */
    public void setQuery2(String query) {
        repository.setQuery(query);
    }

    @Override
    public void onDownload(ExtendedPostDto item) {
        DownloadUtils.downloadFile(item.getMedia().getUrl());
    }

    @Override
    public void onDismiss(ExtendedPostDto blog) {
        withView((view) -> view.showDismissed(blog));
    }

    @Override
    public void onCommentText(ExtendedPostDto buttonDto, String comment) {
        withView((view) -> view.showCommentText(buttonDto, comment));
    }

    @Override
    public void onCommentSelected(String commentId) {
        withView((view) -> view.showComment(commentId));
    }

    @Override
    public void onHashtag(String hashtag) {
        withView((view) -> view.showHashtag(hashtag));
    }

    public void setBookmarked(ExtendedPostDto post, boolean bookmarked) {
        repository.setBookmarked(post, bookmarked);
    }

    /**
     * Setting the location reloads the list. A null location sends no coordinates or name.
     */
    public void setLocation(LocationDto location) {
        repository.setLocation(location);
    }

    /**
     * Progress shown here is hidden by PostDeleteCallback, whichever way the request ends.
     */
    private void updatePost(ExtendedPostDto post, boolean onTop, boolean fullRefresh) {
        showLoading();
        repository.updatePost(post, onTop, fullRefresh, new PostDeleteCallback(this, post));
    }

    private void votePost(ExtendedPostDto post, PostDto.VoteType type) {
        // Voting the same way again clears the vote. UP on an UP post sends NONE, and UP on a DOWN
        // post sends UP.
        PostDto.VoteType newType = post.getVote() == type ? PostDto.VoteType.NONE : type;
        repository.votePost(post, newType, new ErrorOnlyCallback(this));
    }
}
