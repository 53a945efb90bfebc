/*
 * View model for post search results and the actions on each item. Most listener methods only hand
 * the post to a matching view method through withView. Actions that need the server (loading,
 * deleting, voting, bookmarking, following, reporting) go to PostSearchRepository with one of the
 * small callbacks in this package, and those report back through this presenter. Loading and
 * deleting pair showLoading here with hideLoading in their callbacks. The query string and
 * location set here live in the repository, and each change reloads the list.
 */
package news.letknow.blogs.feature.search.presenter;

import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.blogs.feature.posts.detail.PostDetailViewModel;
import news.letknow.blogs.feature.search.repository.PostSearchRepository;
import news.letknow.blogs.util.BlogStatusUtils;
import news.letknow.blogs.util.DownloadUtils;
import news.letknow.blogs.util.ShareUtils;
import news.letknow.blogs.view.PostView;
import news.letknow.common.dialogs.HashtagNavigator;
import news.letknow.common.dialogs.ListStateHolder;
import news.letknow.common.dialogs.PostsRefreshListeners;
import news.letknow.common.dialogs.ScrollCallbacks;
import news.letknow.swagger.model.LocationDto;
import news.letknow.swagger.model.PostDto;

public class PostSearchPresenter
        extends BaseSearchPresenter<PostSearchRepository, ExtendedPostDto,
                PostDetailViewModel.PostDetailView>
        implements PostView.PostListener, PostsRefreshListeners.SwipeRefreshActions,
        ScrollCallbacks.ScrollPositionProvider, ListStateHolder.LikeActions, HashtagNavigator.MenuActions {

    public PostSearchPresenter(PostSearchRepository repository) {
        super(repository);
    }

    @Override
    public void onEdit(ExtendedPostDto item) {
        // A locked post is ignored: no editor opens and nothing is shown.
        if (!item.isLocked())
            withView((view) -> view.showEditor(item));
    }

    @Override
    public void onEditIfAllowed(ExtendedPostDto item) {
        // Same lock check as onEdit; onEditPost below opens the editor with no check.
        if (!item.isLocked())
            withView((view) -> view.showEditor(item));
    }

    public void onBookmarkChanged(ExtendedPostDto item) {
        withView((view) -> view.showBookmarkState(item));
    }

    @Override
    public void onVote(ExtendedPostDto item) {
        // Only redraws the item's current vote state with the flag false; no request is sent.
        withView((view) -> view.showVoteState(item, false));
    }

    @Override
    public void onHide(ExtendedPostDto blogDto) {
        withView((view) -> view.showRemoved(blogDto));
    }

    public void onPreview(ExtendedPostDto item) {
        withView((view) -> view.showPreview(item));
    }

    @Override
    public void onFollow(ExtendedPostDto item) {
        withView((view) -> view.showFollowed(item));
    }

    /**
     * Reload keeps the post on top and asks for a full refresh. onLoadPost does neither fully: it
     * passes the caller's updateContent and false.
     */
    public void reloadPost(ExtendedPostDto item) {
        updatePost(item, true, true);
    }

    public void deletePost(ExtendedPostDto post) {
        // The loading state shown here is cleared by PostDeletedCallback on success and on error.
        showLoading();
        repository.reload(post, new PostDeletedCallback(this));
    }

    /**
     * Returns the repository's plain query field set by setQuery2, which is separate from the
     * query LiveData; it is null until set.
     */
    public String getQuery2() {
        return repository.getQueryText();
    }

    public LocationDto getLocation() {
        return repository.getLocation();
    }

    @Override
    public void onVoteUp(ExtendedPostDto item) {
        votePost(item, PostDto.VoteType.UP);
    }

    public void onShareBlog(ExtendedPostDto item) {
        // Shares the link of the post's blog; onShare below shares the post's own URL.
        ShareUtils.share(item.getBlog().getLink());
    }

    @Override
    public void onVoteDown(ExtendedPostDto item) {
        votePost(item, PostDto.VoteType.DOWN);
    }

    @Override
    public void onLoadPost(ExtendedPostDto blog, boolean updateContent) {
        // updateContent is passed as updatePost's onTop argument, and fullRefresh is always false
        // here.
        updatePost(blog, updateContent, false);
    }

    @Override
    public void onPostStatusClick(ExtendedPostDto blog) {
        // An unavailable post shows its error instead of the status panel.
        if (blog.isAvailable()) {
            withView((view) -> view.showPostStatus(blog, true));
        } else {
            withView((view) -> view.showPostError(blog));
        }
    }

    @Override
    public void onShare(ExtendedPostDto item) {
        ShareUtils.share(item.getShareUrl());
    }

    public void onMenu(ExtendedPostDto item) {
        withView((view) -> view.showPostMenu(item));
    }

    @Override
    public void onFollowToggle(ExtendedPostDto item) {
        // The helper chooses between the two actions: the first follows the post's blog, the
        // second unfollows it.
        BlogStatusUtils.dispatchStatus(item,
                status -> repository.follow(item),
                status -> repository.unfollow(item));
    }

    public void onSharePrompt(ExtendedPostDto item) {
        withView((view) -> view.showSharePrompt(item));
    }

    @Override
    public void onEditPost(ExtendedPostDto item) {
        withView((view) -> view.showEditor(item));
    }

    @Override
    public void onBookmarkToggle(ExtendedPostDto item) {
        // The request is chosen from the item's current flag: a bookmarked post gets a removal,
        // any other post an add, and each callback shows its own message.
        if (item.isBookmarked()) {
            repository.removeBookmark(item, new BookmarkRemovedCallback(this));
        } else {
            repository.addBookmark(item, new BookmarkAddedCallback(this));
        }
    }

    @Override
    public void onComment(ExtendedPostDto item, String text) {
        // The text goes to the server as a report on the post; ComplaintCallback shows the
        // outcome.
        repository.reportPost(item, text, new ComplaintCallback(this));
    }

    @Override
    public void onRemove(ExtendedPostDto item) {
        withView((view) -> view.showRemoved(item));
    }

    public void setQuery2(String query) {
        // This sets the repository's query field and reloads at once, unlike the inherited
        // setQuery, which goes through the LiveData.
        repository.setQuery(query);
    }

    @Override
    public void onDownload(ExtendedPostDto item) {
        // Only call this for posts that carry audio, because getAudio() is dereferenced directly.
        DownloadUtils.downloadFile(item.getAudio().getUrl());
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
    public void onCommentClick(String commentId) {
        withView((view) -> view.showComment(commentId));
    }

    @Override
    public void onHashtag(String hashtag) {
        withView((view) -> view.showHashtag(hashtag));
    }

    @Override
    public void onDetails(ExtendedPostDto item) {
        withView((view) -> view.showPostDetails(item));
    }

    @Override
    public void onMention(String url) {
        withView((view) -> view.showMention(url));
    }

    @Override
    public void onLocation(ExtendedPostDto item) {
        // The view receives only the post's location, not the post.
        withView((view) -> view.showLocation(item.getLocation()));
    }

    @Override
    public void onAuthor(ExtendedPostDto item) {
        // The view receives the blog's name, not the post or the blog object.
        withView((view) -> view.showAuthor(item.getBlog().getName()));
    }

    public void setBookmarked(ExtendedPostDto post, boolean bookmarked) {
        // Goes through the repository's override, which also notifies the shared PostTypeHelper
        // store.
        repository.setBookmarked(post, bookmarked);
    }

    public void setLocation(LocationDto location) {
        // Reloads the list; while a location is set, the repository stops sending the typed search
        // text.
        repository.setLocation(location);
    }

    /**
     * Shared by reloadPost and onLoadPost: it shows loading, then asks the repository to load the
     * post, and PostDeleteCallback hides loading and maps a forbidden error to the access-denied
     * view.
     */
    private void updatePost(ExtendedPostDto post, boolean onTop, boolean fullRefresh) {
        showLoading();
        repository.load(post, onTop, fullRefresh, new PostDeleteCallback(this, post));
    }

    private void votePost(ExtendedPostDto post, PostDto.VoteType type) {
        // Repeating the current vote clears it. For example, onVoteUp on a post voted UP sends
        // NONE, while on a post voted DOWN it sends UP.
        PostDto.VoteType newType = post.getVote() == type ? PostDto.VoteType.NONE : type;
        repository.vote(post, newType, new ErrorOnlyCallback(this));
    }
}
