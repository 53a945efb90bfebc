/*
 * Renders a reposted post inside a post card: a PostContentView body, plus a source header
 * (avatar, blog name, time, subscription button) and a footer (rating, comment and repost counts)
 * that initView inflates through that content view. bind applies the theme styles, fills the
 * header and read-state button only when the post has a blog, and always binds the body. For a
 * message post it hides the footer and skips filling it. setParenLifeCycle must come before bind,
 * because the lifecycle is read while the body is bound.
 */
package news.letknow.blogs.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import news.letknow.R;
import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.blogs.util.TimeFormatUtils;
import news.letknow.blogs.util.ViewVisibility;
import news.letknow.core.feature.blog.base.SubscriptionTextFormatter;
import news.letknow.common.posts.PostTypeHelper.PostStatus;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import news.letknow.swagger.model.PostDto;

public class RepostView extends FrameLayout {

    private RepostViewHolder holder;
    /**
     * Read only in bindContent, so it must be set before bind to reach the body.
     */
    private Lifecycle lifecycleOwner;

    public RepostView(Context context) {
        super(context);
        initView();
    }

    public RepostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RepostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public RepostView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * Restyles the header and footer texts on every bind, since the theme is a bind argument.
     */
    private void applyTextAppearance(boolean lightTheme) {
        holder.blogName.setTextAppearance(getContext(), lightTheme? R.style.Blogs_Post_BlogName : R.style.Blogs_Post_BlogName_Dark);
        holder.postTime.setTextAppearance(getContext(), lightTheme? R.style.Blogs_Post_Time : R.style.Blogs_Post_Time_Dark);
        holder.readStateButton.setTextAppearance(getContext(), lightTheme? R.style.Blogs_Post_BlogSubscription : R.style.Blogs_Post_BlogSubscription_Dark);
        holder.commentCount.setTextAppearance(getContext(),lightTheme? R.style.Blogs_Post_Footer : R.style.Blogs_Post_Footer_Dark);
        holder.rating.setTextAppearance(getContext(), lightTheme? R.style.Blogs_Post_Footer : R.style.Blogs_Post_Footer_Dark);
        holder.repostCount.setTextAppearance(getContext(),lightTheme? R.style.Blogs_Post_Footer : R.style.Blogs_Post_Footer_Dark);
    }


    /**
     * post must be non-null. Header fill-in and the read-state button depend on the post's blog;
     * the body is bound either way.
     */
    public void bind(RequestManager requestManager, ExtendedPostDto post,
                     PostView.PostListener listener,
                     RepostView.ReadStateClickListener subscribeListener,
                     PostView.BlockSwipeListener blockSwipeListener,
                     boolean lightTheme, PostStatus status) {

        applyTextAppearance(lightTheme);

        if (post.getBlog() != null) {
            setupReadStateButton(post, status, subscribeListener);
            bindHeader(requestManager, post);
        }
        bindContent(requestManager, post, listener, blockSwipeListener, lightTheme);

        // A message post hides the footer and skips the footer text below.
        boolean isMessage = post.isMessage();
        ViewVisibility.setAllVisible(!isMessage, holder.footer);
        ViewVisibility.setAllVisible(post.getBlog() != null, holder.header);
        // Hidden here as well as with the header, so a button shown in an earlier bind does not
        // stay visible.
        if (post.getBlog() == null) {
            ViewVisibility.hide(holder.readStateButton);
        }

        if (!isMessage) {
            setupFooter(post);
        }
    }

    /**
     * Tag taps are handled by the inner content view.
     */
    public void setOnPostTagClickListener(final PostTagsView.PostTagClickListener listener) {
        holder.content.setOnPostTagClickListener(listener);
    }

    private void setupFooter(PostDto post) {
        setupRating(post);
        setupCommentCount(post);
        setupRepostCount(post);
    }

    private void setupRepostCount(PostDto post) {
        // A null count is shown as 0 through a plain formatted string, so it has no plural forms;
        // 5 reposts pass 5 to the format.
        int count =  post.getRepostCount() != null ? post.getRepostCount() : 0;
        holder.repostCount.setText(getContext().getString(R.string.RepostView_footer_reposts, count));
    }


    private void setupRating(PostDto post) {
        // A null rating counts as 0. The rating both picks the plural form and fills the text, so
        // 1 and 7 can use different wordings.
        int rating = post.getRating() != null ? post.getRating() : 0;
        holder.rating.setText(getResources().getQuantityString(R.plurals.RepostView_footer_rating, rating, rating));
    }

    private void setupCommentCount(PostDto post) {
        // Null counts as 0 and, as with the rating, picks the plural form.
        int count = post.getCommentsCount() != null? post.getCommentsCount() : 0;
        holder.commentCount.setText(getResources().getQuantityString(R.plurals.RepostView_footer_comments, count, count));
    }


    public void setParenLifeCycle(Lifecycle lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }


    /**
     * The lifecycle is read from the field at call time, which is why setParenLifeCycle must come
     * first.
     */
    private void bindContent(RequestManager requestManager,
                             ExtendedPostDto post,
                             PostView.PostListener listener,
                             PostView.BlockSwipeListener blockSwipeListener,
                             boolean lightTheme) {

        // Passes a fixed true where PostView passes its moderatorMode.
        holder.content.bind(requestManager, post, true, lightTheme, listener, lifecycleOwner, blockSwipeListener);
    }

    /**
     * Called only when the post has a blog, so the getBlog() dereferences below are covered.
     */
    private void bindHeader(RequestManager requestManager, PostDto post) {
        loadAvatar(requestManager, post);
        setupBlogName(post);
        setupPostTime(post);
    }

    private void loadAvatar(RequestManager requestManager, PostDto post) {
        // Same Glide request as the outer post's avatar: placeholder while loading, circular crop.
        RequestBuilder<Drawable> req = requestManager.load(post.getBlog().getAvatarUrl());
        req.placeholder(R.drawable.ic_blog_avatar_placeholder);
        req.circleCrop();
        req.into(holder.avatar);
    }

    private void setupBlogName(PostDto post) {
        holder.blogName.setText(post.getBlog().getName());
    }

    private void setupPostTime(PostDto post) {
        holder.postTime.setText(TimeFormatUtils.formatPostTime(getContext(), post));
    }

    /**
     * The content view inflates the header and footer layouts. The holder's header and footer
     * fields stay null until these two calls, so both must follow the holder's construction.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_repost, this);
        holder = new RepostViewHolder(this);
        holder.bindHeader(holder.content.inflateHeader(R.layout.view_repost_header));
        holder.bindFooter(holder.content.inflateFooter(R.layout.view_repost_footer));
    }


    private void setupReadStateButton(PostDto post, PostStatus status,
                                      ReadStateClickListener clickListener) {
        // Hidden for the reader's own posts and in MESSENGER status. Otherwise it shows the blog's
        // subscription text and gets a fresh click listener on each bind, so the current
        // subscribeListener is used.
        if (post.isOwn() || status == PostStatus.MESSENGER) {
            holder.readStateButton.setVisibility(GONE);
        } else {
            holder.readStateButton.setVisibility(VISIBLE);
            holder.readStateButton.setText(SubscriptionTextFormatter.format(post.getBlog()));
            holder.readStateButton.setOnClickListener(v -> clickListener.onReadStateClick());
        }
    }


    /**
     * The fields other than content are not final because they are filled in two steps after
     * construction, from views inflated into the content.
     */
    private static class RepostViewHolder {
        private ImageView avatar;
        private TextView blogName;
        private TextView postTime;
        private View footer;
        private TextView rating;
        private TextView commentCount;
        private TextView repostCount;
        private View header;
        private TextView readStateButton;

        private final PostContentView content;

        /**
         * Only the content view comes from view_repost itself.
         */
        private RepostViewHolder(View view) {
            content = (PostContentView) view.findViewById(R.id.content);
        }

        /**
         * The ids are searched within the inflated footer view only.
         */
        private void bindFooter(View view) {
            footer = view;
            rating = (TextView) view.findViewById(R.id.sourcePostRating);
            commentCount = (TextView) view.findViewById(R.id.sourcePostCommentCount);
            repostCount = (TextView) view.findViewById(R.id.sourcePostRepostCount);
        }

        /**
         * The ids are searched within the inflated header view only.
         */
        private void bindHeader(View view) {
            header = view;
            avatar = (ImageView) view.findViewById(R.id.sourceBlogAvatar);
            blogName = (TextView) view.findViewById(R.id.sourceBlogName);
            postTime = (TextView) view.findViewById(R.id.sourcePostTime);
            readStateButton = (TextView) view.findViewById(R.id.sourceReadStateButton);
        }
    }

    /**
     * Called when the read-state button is tapped; PostView uses it to send onFollowToggle for the
     * reposted post.
     */
    public interface ReadStateClickListener {
        void onReadStateClick();
    }
}
