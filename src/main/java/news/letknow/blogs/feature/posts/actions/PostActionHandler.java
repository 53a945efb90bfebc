/*
 * Turns the requests of PostDetailViewModel into screens, dialogs and messages. It is built either
 * for an activity or for a fragment, and its context comes from whichever one is given. Navigation
 * goes through activity starters, the two fragment managers, or dialog helpers. The pin and delete
 * confirmation dialogs pass the chosen post on to PinListener or DeleteListener. Error, message,
 * progress and close calls pass unchanged to the BaseView.
 */
package news.letknow.blogs.feature.posts.actions;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import news.letknow.R;
import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.blog.otherblog.BlogActivity;
import news.letknow.blogs.feature.posts.NewPostActivity;
import news.letknow.blogs.feature.posts.PostDetails;
import news.letknow.blogs.feature.posts.PostDetailsActivity;
import news.letknow.blogs.feature.posts.detail.PostDetailViewModel;
import news.letknow.blogs.feature.search.SearchActivity;
import news.letknow.blogs.util.PostUtils;
import news.letknow.common.base.activity.BaseActivity;
import news.letknow.core.base.fragment.BaseFragment;
import news.letknow.common.dialogs.HashtagNavigator;
import news.letknow.common.dialogs.ListStateHolder;
import news.letknow.common.dialogs.PostsRefreshListeners;
import news.letknow.common.dialogs.ScrollCallbacks;
import news.letknow.core.feature.blog.base.SubscriptionTextFormatter;
import news.letknow.swagger.model.LocationDto;
import news.letknow.util.Sharer;
import news.letknow.util.api.ApiError;
import news.letknow.wallets.feature.settings.webview.WebViewActivity;

public class PostActionHandler implements PostDetailViewModel.PostDetailView {

    /**
     * Exactly one of activity and fragment is non-null, because each public constructor passes
     * null for the other.
     */
    private final BaseActivity activity;
    private final FragmentManager fragmentManager;
    private final Context context;
    private final BaseView view;
    /**
     * With the activity constructor this is the same manager as fragmentManager. The hashtag,
     * status, report and preview helpers use it, while showPostList uses fragmentManager.
     */
    private final FragmentManager childFragmentManager;
    private final DeleteListener deleteListener;
    private final PinListener pinListener;
    private final BaseFragment fragment;

    public PostActionHandler(BaseActivity activity, FragmentManager fragmentManager, BaseView view, DeleteListener deleteListener,
                             PinListener pinListener) {
        // The activity's single manager serves as both the main manager and the child manager.
        this(activity, null, fragmentManager, fragmentManager, view, deleteListener, pinListener);
    }

    public PostActionHandler(BaseFragment fragment, FragmentManager fragmentManager, FragmentManager childFragmentManager,
                             BaseView view, DeleteListener deleteListener, PinListener pinListener) {
        this(null, fragment, fragmentManager, childFragmentManager, view, deleteListener, pinListener);
    }

    private PostActionHandler(BaseActivity activity, BaseFragment fragment, FragmentManager fragmentManager, FragmentManager childFragmentManager,
                              BaseView view, DeleteListener deleteListener, PinListener pinListener) {
        this.activity = activity;
        this.fragment = fragment;
        this.fragmentManager = fragmentManager;
        this.childFragmentManager = childFragmentManager;
        this.view = view;
        this.deleteListener = deleteListener;
        this.pinListener = pinListener;
        // With the fragment constructor, the fragment must be non-null and attached, because
        // requireContext throws otherwise.
        this.context = activity == null ? fragment.requireContext() : activity;
    }

    /**
     * Starts details with request code 10001 from the activity or from the fragment, so the result
     * goes back to the one that started it. PostsFragment.onActivityResult checks for that code.
     */
    private void openPostDetails(ExtendedPostDto post, final boolean scrollComments) {
        if (activity != null)
            PostDetailsActivity.start(activity, 10001, post, scrollComments);
        else
            PostDetailsActivity.start(fragment, 10001, post, scrollComments);

    }

    @Override
    public void showLocation(LocationDto location) {
        PostUtils.open(location);
    }

    @Override
    public void showHashtag(String tag) {
        HashtagNavigator.open(context, childFragmentManager, tag);
    }

    @Override
    public void showUrl(String url) {
        Sharer.shareLink(context, url);
    }

    @Override
    public void showPostStatus(ExtendedPostDto post, boolean liked) {
        // The post's own pinned flag goes along with the liked flag given by the caller.
        ScrollCallbacks.showStatus(context, childFragmentManager, post, liked, post.isPinned());
    }

    @Override
    public void showBookmarkState(ExtendedPostDto post) {
        SubscriptionTextFormatter.format(context, post);
    }

    /**
     * Opens details without scrolling to the comments. showPostDetails passes true instead.
     */
    @Override
    public void showEditor(ExtendedPostDto post) {
        openPostDetails(post, false);
    }

    @Override
    public void showVoteState(ExtendedPostDto post, boolean upVote) {
        // Opens NewPostActivity for the post's blog and passes upVote on. The last two flags are
        // always false here.
        NewPostActivity.start(context, post, post.getBlogId(), upVote, false, false);
    }

    @Override
    public void showCommentText(ExtendedPostDto post, String comment) {
        // The comment string becomes the id of the list, and the post's images become its
        // contents.
        showPostList(comment, post.getImages());
    }

    @Override
    public void showPostError(ExtendedPostDto post) {
        PostsRefreshListeners.reportPost(context, childFragmentManager, post);
    }

    /**
     * Adds PostDetails over the whole window content and pushes an unnamed back-stack entry, so
     * Back removes it again. The list is copied into a new ArrayList for newInstance.
     */
    private void showPostList(String id, List<String> posts) {
        fragmentManager.beginTransaction()
            .add(android.R.id.content, PostDetails.newInstance(id, new ArrayList<>(posts)))
            .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out)
            .addToBackStack((String) null)
            .commit();
    }

    @Override
    public void showMention(String mention) {
        WebViewActivity.launch(context, mention);
    }

    @Override
    public void showPostDetails(ExtendedPostDto post) {
        openPostDetails(post, true);
    }

    @Override
    public void showSearchResults(String id) {
        // Wraps the single id in a one-element list, so the list shows only that id.
        showPostList(id, Arrays.asList(id));
    }

    @Override
    public void showSharePrompt(ExtendedPostDto post) {
        Sharer.share(context, post);
    }

    @Override
    public void showPostMenu(ExtendedPostDto post) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.PostView_pin_title);
        builder.setMessage(R.string.PostView_pin_msg);
        // Only the positive button acts, by handing the post to pinListener. Cancel has no
        // listener, so it only closes the dialog.
        builder.setPositiveButton(android.R.string.yes, (dialog, which) -> pinListener.onPinConfirmed(post));
        builder.setNegativeButton(android.R.string.cancel, null);
        builder.show();
    }

    /** The server refused the change of this post (403): it is not the user's to change. */
    @Override
    public void showAccessDenied(ExtendedPostDto post) {
        view.showMessage(R.string.post_access_denied);
    }

    /** The post is no longer on the server (404). */
    @Override
    public void onPostNotFound(ExtendedPostDto post) {
        view.showMessage(R.string.post_not_found);
    }

    @Override
    public void showPreview(ExtendedPostDto post) {
        ListStateHolder.showPreview(context, childFragmentManager, post);
    }

    @Override
    public void showRemoved(ExtendedPostDto post) {
        // Opens the post's blog, as the user's own blog when the post is theirs.
        BlogActivity.start(context, post.getBlogId(), post.isOwn(), false);
    }

    @Override
    public void showDismissed(ExtendedPostDto post) {
        NewPostActivity.start(context, post);
    }

    @Override
    public void showFollowed(ExtendedPostDto post) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.PostView_delete_title);
        builder.setMessage(R.string.PostView_delete_msg);
        // Removing hands the post to deleteListener. The cancel button has no listener, so it only
        // dismisses the dialog.
        builder.setPositiveButton(R.string.PostView_delete_remove, (dialog, which) -> deleteListener.onDeleteConfirmed(post));
        builder.setNegativeButton(R.string.PostView_delete_cancel, null);
        builder.show();
    }

    @Override
    public void showAuthor(String authorId) {
        PostUtils.open(authorId);
    }

    @Override
    public void showComment(String commentId) {
        SearchActivity.start(context, commentId);
    }

    /**
     * This method and the four below pass the call unchanged to the BaseView given at
     * construction.
     */
    @Override
    public void showError(ApiError e) {
        view.showError(e);
    }

    @Override
    public void showMessage(int msg) {
        view.showMessage(msg);
    }

    @Override
    public void hideProgress() {
        view.hideProgress();
    }

    @Override
    public void showProgress() {
        view.showProgress();
    }

    @Override
    public void close() {
        view.close();
    }

    /**
     * Within this handler, it is called only from the remove button of the dialog shown by
     * showFollowed.
     */
    public interface DeleteListener {

        void onDeleteConfirmed(ExtendedPostDto post);
    }

    /**
     * Within this handler, it is called only from the positive button of the dialog shown by
     * showPostMenu.
     */
    public interface PinListener {
        void onPinConfirmed(ExtendedPostDto post);
    }
}
