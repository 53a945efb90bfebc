/*
 * Opens one post from a list and returns it when closed. The two start methods put the post and a
 * scroll flag into the intent. createViewModel reads the post back and builds the repository and
 * the view model from it. onCreate wires the post view and the comment adapter to the view model's
 * LiveData, and the composer fragment sits in comment_layout. replyParent is shared between
 * showComposer and onReplyCreated, and it is kept across recreation through the saved state.
 */
package news.letknow.blogs.feature.posts;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import news.letknow.R;
import news.letknow.binding.PostDetailBinding;
import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.blogs.feature.blog.otherblog.BlogActivity;
import news.letknow.blogs.feature.posts.actions.PostActionHandler;
import news.letknow.blogs.feature.posts.adapters.comments.CommentNode;
import news.letknow.blogs.feature.posts.adapters.comments.CommentNodeAdapter;
import news.letknow.blogs.feature.posts.compose.CommentFragment;
import news.letknow.blogs.feature.posts.detail.PostDetailViewModel;
import news.letknow.blogs.feature.posts.detail.PostViewModel;
import news.letknow.blogs.util.CurrentUserCheck;
import news.letknow.blogs.util.ScrollUtils;
import news.letknow.blogs.view.CommentView;
import news.letknow.common.base.activity.BaseActivity;
import news.letknow.common.dialogs.HashtagNavigator;
import news.letknow.common.dialogs.ListStateHolder;
import news.letknow.common.dialogs.PostsRefreshListeners;
import news.letknow.common.dialogs.ScrollCallbacks;
import news.letknow.common.posts.PostTypeHelper;
import news.letknow.core.base.fragment.BaseFragment;
import news.letknow.image.ImageLoaderProvider;
import news.letknow.swagger.model.CommentDto;
import news.letknow.swagger.model.CommentResponse;
import news.letknow.swagger.model.ComplaintType;
import news.letknow.swagger.model.SimpleUserDto;
import news.letknow.util.api.ApiError;
import news.letknow.util.api.BlogCallback;

/**
 * One post with its actions, its comment tree and the composer of a comment or a reply. It answers
 * its caller with the post as it is now (EXTRA_POST), or with EXTRA_IS_REMOVE_POST once the post
 * was deleted here.
 */
public class PostDetailsActivity extends BaseActivity<PostDetailViewModel.PostDetailView, PostViewModel, PostDetailBinding>
        implements HashtagNavigator.MenuActionsProvider, ScrollCallbacks.FollowActionsProvider,
        PostsRefreshListeners.ShareActionsProvider, ListStateHolder.LikeActionsProvider,
        CommentFragment.ReplyListener, CommentView.CommentActionListener {

    /**
     * Created on the first call of getView and returned by every later call, so there is only one
     * handler.
     */
    private PostActionHandler actions;
    /** The post's data and comments, which the view model shows; the delete goes to it directly. */
    private news.letknow.blogs.feature.posts.actions2.PostDetailViewModel repository;
    /**
     * Set only after the server has confirmed the delete. finish reports it as
     * EXTRA_IS_REMOVE_POST.
     */
    private boolean removed;
    private CommentNodeAdapter comments;
    /** The comment whose thread the composer's reply goes to; null for a new comment. */
    private CommentDto replyParent;
    /**
     * A one-shot flag. It is read from the intent in onCreate and cleared after the first comment
     * list arrives, so later list updates do not scroll again.
     */
    private boolean scrollToComments;

    /**
     * The caller gets the result under requestCode. Both start methods build the same intent.
     */
    public static void start(BaseActivity<?, ?, ?> activity, int requestCode, ExtendedPostDto post, boolean scrollToComments) {
        activity.startActivityForResult(intent(activity, post, scrollToComments), requestCode);
    }

    public static void start(BaseFragment<?> fragment, int requestCode, ExtendedPostDto post, boolean scrollToComments) {
        fragment.startActivityForResult(intent(fragment.requireContext(), post, scrollToComments), requestCode);
    }

    /**
     * The post must not be null: createViewModel and showComposer call getId on it as read back
     * from this extra.
     */
    private static Intent intent(android.content.Context context, ExtendedPostDto post, boolean scrollToComments) {
        return new Intent(context, PostDetailsActivity.class)
                .putExtra("EXTRA_POST", (Parcelable) post)
                .putExtra("EXTRA_SCROLL_TO_COMMENTS", scrollToComments);
    }

    @Override
    protected PostViewModel createViewModel() {
        // The repository is assigned here, before getView's delete lambda can use it.
        ExtendedPostDto post = getIntent().getParcelableExtra("EXTRA_POST");
        repository = new news.letknow.blogs.feature.posts.actions2.PostDetailViewModel(post.getId());
        return new PostViewModel(repository, post);
    }

    @Override
    protected PostDetailViewModel.PostDetailView getView() {
        if (actions == null) {
            // A confirmed delete removes the post and, once the server has done so, closes this screen.
            actions = new PostActionHandler(this, getSupportFragmentManager(), this, post -> repository.clearPost(new BlogCallback() {
                @Override
                public void onSuccess() {
                    // removed is set before close(), so finish reports the deletion whenever it
                    // runs.
                    removed = true;
                    close();
                }

                @Override
                public void onError(ApiError error) {
                    showError(error);
                }
            }), getViewModel()::reloadPost);
        }
        return actions;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any of the getBinding calls below.
        initBinding();
        setBackButton();
        getBinding().postView.setPostType(PostTypeHelper.PostStatus.BLOG);
        getBinding().postView.setPostListener(getViewModel());
        getBinding().postView.setParenLifeCycle(getLifecycle());
        // The adapter reports comment actions back to this activity through the
        // CommentActionListener methods.
        comments = new CommentNodeAdapter(ImageLoaderProvider.with(this), this, getLifecycle());
        getBinding().postsList.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not pass its scrolls to a nested-scrolling
        // parent.
        getBinding().postsList.setNestedScrollingEnabled(false);
        getBinding().postsList.setAdapter(comments);
        // If the post never loaded (its value is still null), it is loaded first. refreshPost runs
        // in both cases.
        getBinding().noInternet.setOnRetryButtonClickListener(() -> {
            if (getViewModel().getPost().getValue() == null) {
                getViewModel().loadPost();
            }
            getViewModel().refreshPost();
        });
        scrollToComments = getIntent().getBooleanExtra("EXTRA_SCROLL_TO_COMMENTS", false);
        getViewModel().getPost().observe(this, post -> {
            // A null post leaves the view as it was.
            if (post != null) {
                getBinding().postView.bind(ImageLoaderProvider.with(this), post, false);
                // A null comment count is shown as 0.
                getBinding().privateMessage.setText(getString(R.string.post_comments_count,
                        post.getCommentsCount() != null ? post.getCommentsCount() : 0));
                comments.setBlog(post.getBlog());
            }
        });
        getViewModel().getCommentList().observe(this, list -> {
            comments.submitList(list);
            if (scrollToComments) {
                scrollToComments = false;
                // post() waits until the layout has run, so privateMessage has a position to
                // scroll to when the comments first appear.
                getBinding().scrollContainer.post(() -> ScrollUtils.scrollToView(getBinding().scrollContainer, getBinding().privateMessage));
            }
        });
        // On first creation an empty composer (a new comment) is shown. After recreation the
        // fragment manager restores the composer fragment, so only replyParent has to be read
        // back.
        if (savedInstanceState == null) {
            showComposer(null, null);
        } else {
            // This is null when no reply was in progress, because a null replyParent was saved.
            replyParent = (CommentDto) savedInstanceState.getSerializable("STATE_REPLY_PARENT");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("STATE_REPLY_PARENT", replyParent);
    }

    /** Puts a composer for a new comment, or for a reply to a comment in a thread, under the post. */
    private void showComposer(CommentDto repliedComment, CommentDto parentComment) {
        // Recorded so that onReplyCreated knows which thread the answer belongs to.
        replyParent = parentComment;
        // replace drops the previous composer. commitNow puts the new one in place before this
        // method returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.comment_layout, CommentFragment.newInstance(repliedComment, parentComment,
                        ((ExtendedPostDto) getIntent().getParcelableExtra("EXTRA_POST")).getId()))
                .commitNow();
    }

    @Override
    public void onReplyCreated(CommentResponse response) {
        // The response is applied with replyParent before showComposer(null, null) resets it to
        // null. Swapping these two lines would lose the thread.
        getViewModel().applyCommentResponse(response, replyParent);
        showComposer(null, null);
    }

    @Override
    public void onUserClick(SimpleUserDto user) {
        // A user without a blog opens nothing.
        if (user.getBlog() != null) {
            BlogActivity.start(this, user.getBlog().getId(), CurrentUserCheck.isCurrentUser(user), false);
        }
    }

    @Override
    public void onHideReplies(CommentNode comment) {
        getViewModel().removeComment(comment);
    }

    @Override
    public void onShowReplies(CommentNode comment) {
        getViewModel().replyToComment(comment);
    }

    /** A reply goes to the thread of the comment's top-level comment. */
    @Override
    public void onReply(CommentNode comment) {
        // Take comment C under top-level comment P: the reply answers C but goes to P's thread.
        // For a top-level comment T, T is both the comment answered and the thread.
        showComposer(comment.getComment(), comment.getParent() != null
                ? comment.getParent().getComment() : comment.getComment());
    }

    @Override
    public void onVoteUp(CommentNode comment) {
        getViewModel().toggleCommentUp(comment);
    }

    @Override
    public void onVoteDown(CommentNode comment) {
        getViewModel().toggleCommentDown(comment);
    }

    /** The own comment can be deleted; another's can be complained about with a reason. */
    @Override
    public void onMenuClick(CommentNode comment) {
        // Own comments get a single-item menu, so which is always 0.
        if (getViewModel().isOwnComment(comment)) {
            new AlertDialog.Builder(this)
                    .setItems(new CharSequence[]{getString(R.string.post_comment_delete)},
                            (d, which) -> getViewModel().saveComment(comment))
                    .show();
        } else {
            // The chosen reason's text itself becomes the complaint value; for example which = 1
            // sends the second string of complaint_reasons.
            String[] reasons = getResources().getStringArray(R.array.complaint_reasons);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.complaint)
                    .setItems(reasons, (d, which) ->
                            getViewModel().reportComment(comment, new ComplaintType().value(reasons[which])))
                    .show();
        }
    }

    @Override
    public void onImageClick(CommentNode comment) {
        getViewModel().openHashtag(comment.getComment().getImage());
    }

    @Override
    public void onLinkClick(String link) {
        getViewModel().onMention(link);
    }

    @Override
    public void finish() {
        // Every close returns RESULT_OK, including a plain back. The post may be null if it never
        // loaded.
        setResult(RESULT_OK, new Intent()
                .putExtra("EXTRA_POST", (Parcelable) getViewModel().getPost().getValue())
                .putExtra("EXTRA_IS_REMOVE_POST", removed));
        super.finish();
    }

    /**
     * All four provider methods hand out the view model, which therefore serves as the post view's
     * menu, follow, share and like actions.
     */
    @Override
    public HashtagNavigator.MenuActions getMenuActions() {
        return getViewModel();
    }

    @Override
    public ScrollCallbacks.ScrollPositionProvider getFollowActions() {
        return getViewModel();
    }

    @Override
    public PostsRefreshListeners.SwipeRefreshActions getShareActions() {
        return getViewModel();
    }

    @Override
    public ListStateHolder.LikeActions getLikeActions() {
        return getViewModel();
    }
}
