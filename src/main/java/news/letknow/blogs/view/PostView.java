/*
 * Renders one blog post card and forwards the user's taps on it to a PostListener. bind stores the
 * post and render settings, then fills either a reduced layout for a moderator-hidden post or the
 * full header, body and footer. initView runs from every constructor: it inflates the layout,
 * caches the child views in a holder and attaches each click listener once. Those listeners read
 * the post, listener and moderatorMode fields at click time, so they follow later binds.
 * setPostType and setParenLifeCycle must come before bind, because bind reads status and
 * lifecycleOwner, and the body goes to PostContentView or, for a repost, to RepostView plus a
 * PostTextContentView comment.
 */
package news.letknow.blogs.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import java.net.URI;
import java.net.URISyntaxException;

import com.annimon.stream.function.BiConsumer;
import com.annimon.stream.function.Consumer;

import news.letknow.R;
import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.blogs.util.TaggedLogger;
import news.letknow.blogs.util.TimeFormatUtils;
import news.letknow.blogs.util.ViewVisibility;
import news.letknow.common.posts.PostTypeHelper.PostStatus;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import news.letknow.swagger.model.PostDto;
import news.letknow.view.RunnableClickListener;

public class PostView extends FrameLayout {

    /**
     * Built in initView, which every constructor calls, so the bind and listener code can
     * dereference it without checks.
     */
    private PostViewHolder holder;

    /**
     * Handed to the content views only during bind, so a listener set after bind reaches them on
     * the next bind.
     */
    private BlockSwipeListener blockSwipeListener;
    /**
     * Stays null until setPostType, so no status comparison in setupViewsVisibility or bindTime
     * matches before then.
     */
    private PostStatus status;
    /**
     * Passed to postContent and repostContent only during bind; setParenLifeCycle alone does not
     * reach them.
     */
    private Lifecycle lifecycleOwner;
    /**
     * May be null; every dispatch goes through notifyListener, which drops the action in that
     * case.
     */
    private PostListener listener;
    /**
     * The last bound post. Click listeners read it when tapped, and notifyPostAction skips post
     * actions while it is still null.
     */
    private ExtendedPostDto post;
    private TaggedLogger logger;

    private RequestManager requestManager;
    /**
     * Read at click time by the repost-comment listener and passed to the content views; set only
     * through bind.
     */
    private boolean moderatorMode;
    private boolean lightTheme;

    /**
     * Every constructor ends in initView, so the layout and listeners exist however the view is
     * created.
     */
    public PostView(Context context) {
        super(context);
        initView();
    }


    /**
     * Binds with the light theme.
     */
    public void bind(RequestManager requestManager, ExtendedPostDto post, boolean moderatorMode) {
        bind(requestManager, post, moderatorMode, true);
    }

    public void setBlockSwipeOnTouchListener(BlockSwipeListener listener){
        blockSwipeListener = listener;
    }

    /**
     * Only stores the lifecycle; bindContent and bindRepostContent pass it on at the next bind.
     */
    public void setParenLifeCycle(Lifecycle parenLifeCycle) {
        this.lifecycleOwner = parenLifeCycle;
    }

    /**
     * Must run first in bind because every later bind step reads these fields; the theme text
     * styles are applied here, once per bind.
     */
    private void bindPost(RequestManager requestManager, ExtendedPostDto post, boolean moderatorMode, boolean lightTheme) {
        this.post = post;
        this.requestManager = requestManager;
        this.moderatorMode = moderatorMode;
        this.lightTheme = lightTheme;
        applyTextAppearance(lightTheme);
    }

    public void setPostListener(PostListener listener) {
        this.listener = listener;
    }


    /**
     * Updates postContent at once. Only MESSENGER touches the root background, clearing it.
     */
    public void setPostType(PostStatus status) {
        this.status = status;
        holder.postContent.setPostType(this.status);

        if (status == PostStatus.MESSENGER) {
            holder.rootContainer.setBackground(null);
        }
    }


    /**
     * The post's moderator-hidden flag picks the layout: a hidden post gets only avatar, name,
     * time and the original body, while any other post gets the full header, footer, body and
     * comment count.
     */
    public void bind(RequestManager requestManager, ExtendedPostDto post, boolean moderatorMode, boolean lightTheme) {
        logger.debug("bind");
        bindPost(requestManager, post, moderatorMode, lightTheme);
        if (post.isModeratorHidden()) {
            bindModeratorHiddenPost();
        } else {
            bindFullPost();
        }
        logger.debug("end bind");
    }


    public PostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * setupViewsVisibility(true) hides links, repost parts, pin, menu and footer. The body is then
     * bound as original content even when the post is a repost. The menu line runs last so that an
     * own post gets its menu back.
     */
    private void bindModeratorHiddenPost() {
        logger.debug("bindModeratorHiddenPost");
        setupViewsVisibility(true);
        bindAvatar();
        bindBlogName();
        bindTime();
        bindOriginalPost();
        ViewVisibility.setAllVisible(post.isOwn(), holder.menu);
        logger.debug("end bindModeratorHiddenPost");
    }


    private void bindFullPost() {
        logger.debug("bindPostView");
        // General visibility is set first, and the per-field binds after it may still hide single
        // views: for a post without a link, the headerLink shown here is hidden again by
        // bindHeaderLink.
        setupViewsVisibility(false);
        bindHeader();
        bindFooter();
        setupBodyData();
        bindCommentCount();
        logger.debug("end bindPostView");
    }


    public PostView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * headerLink and headerRepost reuse the time style for both themes.
     */
    private void applyTextAppearance(boolean lightTheme) {
        holder.blogName.setTextAppearance(getContext(), lightTheme? R.style.Blogs_Post_BlogName : R.style.Blogs_Post_BlogName_Dark);
        holder.postTime.setTextAppearance(getContext(), lightTheme? R.style.Blogs_Post_Time : R.style.Blogs_Post_Time_Dark);
        holder.headerLink.setTextAppearance(getContext(), lightTheme? R.style.Blogs_Post_Time : R.style.Blogs_Post_Time_Dark);
        holder.headerRepost.setTextAppearance(getContext(), lightTheme? R.style.Blogs_Post_Time : R.style.Blogs_Post_Time_Dark);
    }

    private void initView() {
        // Created first because every later init step logs through it.
        logger = new TaggedLogger(PostView.class);
        logger.debug("initView");
        // Inflation must come before initHolder, whose lookups search the inflated children;
        // setClickListeners needs the holder in turn.
        inflate(getContext(), R.layout.view_post, this);
        initHolder();
        setClickListeners();
        logger.debug("initView end");
    }

    private void initHolder() {
        holder = new PostViewHolder(this);
    }


    private void setupBodyData() {
        logger.debug("setupBodyData");
        // A non-null reposted post selects the repost layout; otherwise the post's own content is
        // shown.
        if (post.getRepostedPost() != null) {
            bindRepostPost();
        } else {
            bindOriginalPost();
        }
        logger.debug("end setupBodyData");
    }

    /**
     * Exactly one of postContent and repostContent is visible, and the repost comment only shows
     * for a repost that has a non-null comment.
     */
    private void setupRepostVisibility(boolean isRepost) {
        ViewVisibility.setAllVisible(!isRepost, holder.postContent);
        ViewVisibility.setAllVisible(isRepost, holder.repostContent);
        ViewVisibility.setVisible(holder.repostComment, isRepost && post.getRepostComment() != null);
    }

    /**
     * The parameter is the hidden-post flag (true from bindModeratorHiddenPost), not the
     * moderatorMode field. The header choice here depends on status alone: DRAFTS shows
     * draftHeader, and SCHEDULED shows scheduledHeader.
     */
    private void setupViewsVisibility(boolean moderatorMode) {
        ViewVisibility.setAllVisible(!moderatorMode, holder.headerLink, holder.headerRepost, holder.pinnedIndicator);


        // MESSENGER hides the menu even for a full post.
        ViewVisibility.setAllVisible(!moderatorMode && status != PostStatus.MESSENGER, holder.menu);
        ViewVisibility.setAllVisible(!moderatorMode, holder.repostComment, holder.repostContent);

        // The footer needs a full post whose status is neither unpublished nor MESSENGER.
        ViewVisibility.setAllVisible(!moderatorMode && !PostStatus.isUnpublished(status) && status != PostStatus.MESSENGER, holder.footer);

        ViewVisibility.setAllVisible(!PostStatus.isUnpublished(status), holder.normalHeader);
        ViewVisibility.setAllVisible(status == PostStatus.DRAFTS, holder.draftHeader);
        ViewVisibility.setAllVisible(status == PostStatus.SCHEDULED, holder.scheduledHeader);
    }

    private void bindRepostPost() {
        // Visibility is set before the content binds so that the repost views are shown when their
        // data arrives.
        setupRepostVisibility(true);
        bindRepostContent();
        bindRepostComment();
    }

    private void bindOriginalPost() {
        setupRepostVisibility(false);
        bindContent();
    }

    private void bindContent() {
        // Passes the moderatorMode field, which comes from bind and is not the hidden-post flag.
        holder.postContent.bind(requestManager, post, moderatorMode, lightTheme, listener, lifecycleOwner, blockSwipeListener);
    }

    private void bindRepostComment() {
        // Tag taps in the repost comment reach the listener as onHashtag through
        // notifyTagSelected.
        holder.repostComment.bind(post.getRepostComment(),  this::notifyTagSelected, moderatorMode, lightTheme);
    }

    private void bindHeader() {
        bindAvatar();
        bindBlogName();
        bindTime();
        bindPinned();
        bindLocked();
        bindHeaderLink();
        bindRepostHeader();
    }

    private void bindTime() {
        // A SCHEDULED post shows its time in scheduledHeader, the only status for which that view
        // is visible; other posts write postTime.
        if (status == PostStatus.SCHEDULED) {
            holder.scheduledHeader.setText(TimeFormatUtils.formatScheduledTime(post));
        } else {
            holder.postTime.setText(TimeFormatUtils.formatPostTime(getContext(), post));
        }
    }

    private void bindAvatar() {
        // Loads the blog avatar through the given Glide RequestManager into blogAvatar, with a
        // placeholder and a circular crop.
        RequestBuilder<Drawable> req = requestManager.load(post.getBlog().getAvatarUrl());
        req.placeholder(R.drawable.ic_blog_avatar_placeholder);
        req.circleCrop();
        req.into(holder.blogAvatar);
    }

    private void bindPinned() {
        ViewVisibility.setVisible(holder.pinnedIndicator, post.isPinned());
    }

    private void bindLocked() {
        ViewVisibility.setVisible(holder.lockedIndicator, post.isLocked());
    }

    private void bindBlogName() {
        holder.blogName.setText(post.getBlog().getName());
    }

    private void bindFooter() {
        bindBookmark();
        bindVotes();
        bindRepostCounts();
        bindRepostIcon();
    }

    private void bindRepostCounts() {
        // The count is hidden at zero. The button is clickable only for another blog's post that
        // is not yet reposted: an own post with 3 reposts shows "3" but is not clickable. This
        // runs after initView's setOnClickListener, which would otherwise leave the button
        // clickable.
        ViewVisibility.setVisible(holder.repostCount, post.getRepostCount() > 0);
        holder.repostCount.setText(String.valueOf(post.getRepostCount()));
        holder.repostButton.setClickable(!post.isOwn() && !post.isReposted());
    }

    private void bindRepostIcon() {
        // The green icon marks a post already reposted.
        if(post.isReposted()) {
            holder.repostButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_repost_green));
        } else {
            holder.repostButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_repost));
        }
    }

    private void bindVotes() {
        // At most one vote button is selected, the one matching the post's vote.
        holder.voteUp.setSelected(post.getVote() == PostDto.VoteType.UP);
        holder.voteDown.setSelected(post.getVote() == PostDto.VoteType.DOWN);
        // A null or zero rating shows the vote label instead of a number; a rating of -2 shows
        // "-2".
        if(post.getRating() != null && post.getRating() != 0) {
            holder.postRating.setText(String.valueOf(post.getRating()));
        } else {
            holder.postRating.setText(R.string.PostView_vote);
        }
    }


    private void bindCommentCount() {
        // The count is hidden when there are no comments, but the text is still set.
        ViewVisibility.setVisible(holder.commentCount, post.getCommentsCount() > 0);
        holder.commentCount.setText(String.valueOf(post.getCommentsCount()));
    }

    private void bindHeaderLink() {
        ViewVisibility.setVisible(holder.headerLink, post.getLink() != null);
        if (post.getLink() != null) {
            holder.headerLink.setText(extractHost(post.getLink().getUrl()));
            // The URL is read from the post field at tap time, not captured here.
            holder.headerLink.setOnClickListener(v ->
                    notifyListener(l -> l.onMention(post.getLink().getUrl())));
        }
    }

    private void bindRepostHeader() {
        // Visibility follows the reposted post, while the name comes from the reposted blog; when
        // that blog is null, the text is not updated.
        ViewVisibility.setVisible(holder.headerRepost, post.getRepostedPost() != null);
        if (post.getRepostedBlog() != null) {
            holder.headerRepost.setText(post.getRepostedBlog().getName());
        }
    }

    private void bindRepostContent() {
        // Must come before bind, because RepostView passes its stored lifecycle to its content
        // inside bind.
        holder.repostContent.setParenLifeCycle(lifecycleOwner);
        // The follow-toggle lambda reads post at tap time and sends the reposted post, not the
        // outer one.
        holder.repostContent.bind(
                requestManager,
                post.getRepostedPost(),
                listener,
                () -> notifyListener(l -> l.onFollowToggle(post.getRepostedPost())),
                blockSwipeListener,
                lightTheme,
                status);
    }


    private void bindBookmark() {
        holder.bookmark.setSelected(post.isBookmarked());
    }


    private void setClickListeners() {
        // Runs once from initView. Unbound references such as PostListener::onRemove take the
        // listener and the post, so they resolve to the BiConsumer overload and only fire once a
        // post is bound. One-argument lambdas resolve to the Consumer overload.
        holder.blogDetailsContainer.setOnClickListener(listenerClickListener(PostView.PostListener::onRemove));
        // A tap on the repost body sends the reposted post, read when tapped.
        holder.repostContent.setOnClickListener(listenerClickListener(l -> l.onRemove(post.getRepostedPost())));
        holder.menu.setOnClickListener(listenerClickListener(PostView.PostListener::onPostStatusClick));

        // Footer
        holder.voteUp.setOnClickListener(listenerClickListener(PostView.PostListener::onVoteUp));
        holder.voteDown.setOnClickListener(listenerClickListener(PostView.PostListener::onVoteDown));

        holder.commentsButton.setOnClickListener(listenerClickListener(PostView.PostListener::onDetails));
        holder.repostButton.setOnClickListener(listenerClickListener(PostView.PostListener::onVote));
        holder.bookmark.setOnClickListener(listenerClickListener(PostView.PostListener::onBookmarkToggle));
        holder.share.setOnClickListener(listenerClickListener(PostView.PostListener::onShare));
        // Acts only while the bound moderatorMode is true, and then hides the outer post.
        holder.repostComment.setOnClickListener(listenerClickListener((l, p) -> {
            if (moderatorMode) {
                l.onHide(p);
            }
        }));
        // Tag taps from both content views reach the listener as onHashtag.
        holder.postContent.setOnPostTagClickListener(t -> notifyTagClick(t));
        holder.repostContent.setOnPostTagClickListener(t -> notifyTagClick(t));
    }

    private void notifyTagClick(final String tag) {
        notifyListener(l -> l.onHashtag(tag));
    }

    /**
     * Skips the action entirely when no post has been bound yet.
     */
    private void notifyPostAction(BiConsumer<PostView.PostListener, ExtendedPostDto> action) {
        if (post != null) {
            notifyListener(l -> action.accept(l, post));
        }
    }

    /**
     * The single gate for every callback; it does nothing while no listener is set.
     */
    private void notifyListener(Consumer<PostView.PostListener> action) {
        if (listener != null) {
            action.accept(listener);
        }
    }


    /**
     * Returns the host part, or null for a string java.net.URI rejects or a URI without a host.
     */
    private String extractHost(String link) {
        try {
            final URI uri = new URI(link);
            final String host = uri.getHost();

            return host;
        } catch (URISyntaxException e) {
            return null;
        }
    }

    private void notifyTagSelected(String tag) {
        notifyListener(l -> l.onHashtag(tag));
    }

    /**
     * The action runs through a RunnableClickListener when tapped; the post is passed only if one
     * is bound.
     */
    private View.OnClickListener listenerClickListener(BiConsumer<PostView.PostListener, ExtendedPostDto> action) {
        return new RunnableClickListener(() -> notifyPostAction(action));
    }

    private View.OnClickListener listenerClickListener(Consumer<PostView.PostListener> listener) {
        return new RunnableClickListener(() -> notifyListener(listener));
    }



    /**
     * The casts rely on view_post defining each id with these view types; all lookups are made
     * once, against this view after inflation.
     */
    private static class PostViewHolder {

        private final View rootContainer;
        private final View normalHeader;
        private final View draftHeader;
        private final TextView scheduledHeader;

        private final View blogDetailsContainer;
        private final ImageView blogAvatar;
        private final TextView blogName;
        private final TextView postTime;
        private final TextView headerLink;
        private final TextView headerRepost;
        private final ImageView pinnedIndicator;
        private final ImageView lockedIndicator;
        private final ImageButton menu;
        private final PostContentView postContent;
        private final PostTextContentView repostComment;
        private final RepostView repostContent;
        private final View footer;
        private final ImageButton voteUp;
        private final ImageButton voteDown;
        private final TextView postRating;
        private final View commentsButton;
        private final TextView commentCount;
        private final ImageButton repostButton;
        private final TextView repostCount;
        private final ImageButton bookmark;
        private final ImageButton share;

        /**
         * The argument is the PostView itself, after its layout has been inflated.
         */
        private PostViewHolder(View container) {
            rootContainer = container.findViewById(R.id.container_root_post);
            normalHeader = container.findViewById(R.id.normal_header);
            draftHeader = container.findViewById(R.id.draft_header);
            scheduledHeader = (TextView) container.findViewById(R.id.scheduled_header);
            blogDetailsContainer = container.findViewById(R.id.blogDetailsContainer);
            blogAvatar = (ImageView) container.findViewById(R.id.blogAvatar);
            blogName = (TextView) container.findViewById(R.id.blogName);
            postTime = (TextView) container.findViewById(R.id.postTime);
            headerLink = (TextView) container.findViewById(R.id.headerLink);
            headerRepost = (TextView) container.findViewById(R.id.headerRepost);
            pinnedIndicator = (ImageView) container.findViewById(R.id.pinnedIndicator);
            lockedIndicator = (ImageView) container.findViewById(R.id.lockedIndicator);
            menu = (ImageButton) container.findViewById(R.id.menu);
            postContent = (PostContentView) container.findViewById(R.id.postContent);
            repostComment = (PostTextContentView) container.findViewById(R.id.repostComment);
            repostContent = (RepostView) container.findViewById(R.id.repostContent);

            footer = container.findViewById(R.id.footer);
            voteUp = (ImageButton) container.findViewById(R.id.voteUp);
            voteDown = (ImageButton) container.findViewById(R.id.voteDown);
            postRating = (TextView) container.findViewById(R.id.postRating);
            commentsButton = container.findViewById(R.id.comments_btn);
            commentCount = (TextView) container.findViewById(R.id.commentCount);
            repostButton = (ImageButton) container.findViewById(R.id.repost);
            repostCount = (TextView) container.findViewById(R.id.repostCount);
            bookmark = (ImageButton) container.findViewById(R.id.bookmark);
            share = (ImageButton) container.findViewById(R.id.share);
        }
    }

    /**
     * Passed down to both content views during bind; PostView itself never calls it.
     */
    public interface BlockSwipeListener {
        void onBlockSwipe(int blockSwipe);
    }

    /**
     * What a post card asks for. The hashtag clicks come through PostTagsView.PostTagClickListener.
     */
    public interface PostListener extends PostTagsView.PostTagClickListener {
        /** Opens the post's details. */
        void onEdit(ExtendedPostDto post);

        /** Opens the details of a post unless it is read-only. */
        void onEditIfAllowed(ExtendedPostDto post);

        /** Opens the blog of the post. */
        void onRemove(ExtendedPostDto post);

        /**
         * Called only by the repost-comment tap while the bound moderatorMode is true, with the
         * outer post.
         */
        void onHide(ExtendedPostDto post);

        /** The post's menu: the own post's status, or the report of another's. */
        void onPostStatusClick(ExtendedPostDto post);

        /**
         * Fired by the voteUp button with the current post.
         */
        void onVoteUp(ExtendedPostDto post);

        /**
         * Fired by the voteDown button with the current post.
         */
        void onVoteDown(ExtendedPostDto post);

        /** Reposts the post. */
        void onVote(ExtendedPostDto post);

        /** Opens the post's details at its comments. */
        void onDetails(ExtendedPostDto post);

        /**
         * Fired by the bookmark button; bindBookmark shows the current state as the button's
         * selected flag.
         */
        void onBookmarkToggle(ExtendedPostDto post);

        /**
         * Fired by the share button with the current post.
         */
        void onShare(ExtendedPostDto post);

        /**
         * Fired from the reposted post's read-state button, with the reposted post rather than the
         * outer one.
         */
        void onFollowToggle(ExtendedPostDto post);

        /** Opens a link of the post. */
        void onMention(String url);

        void onLocation(ExtendedPostDto post);

        void onDownload(ExtendedPostDto post);

        /** Shows the post's images, starting at the one clicked. */
        void onCommentText(ExtendedPostDto post, String imageUrl);
    }
}
