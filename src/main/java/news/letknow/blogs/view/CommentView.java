/*
 * Renders one node of a threaded comment list inside an inflated layout, looking up its child
 * views once through a private holder. A caller sets the lifecycle, then calls bind with a Glide
 * request manager, the blog, the node and an action listener. bind always fills the avatar, name
 * and date, then picks one of three states: a hidden-comment stub, a collapsed state with only a
 * show button, or the expanded body with text, rating, one attachment, reply buttons, indent line
 * and margins. Clicks are forwarded to the listener, mostly with the node they belong to.
 */
package news.letknow.blogs.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.annimon.stream.function.Consumer;

import news.letknow.R;
import news.letknow.blogs.feature.posts.adapters.comments.CommentNode;
import news.letknow.blogs.util.DownloadUtils;
import news.letknow.blogs.util.LifecycleTaskManager;
import news.letknow.blogs.util.TimeFormatUtils;
import news.letknow.blogs.util.ViewVisibility;
import news.letknow.blogs.view.images.PostImagesView;
import news.letknow.blogs.view.video.VideoPlayerView;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import news.letknow.swagger.model.AudioDto;
import news.letknow.swagger.model.CommentDto;
import news.letknow.swagger.model.SimpleBlogDto;
import news.letknow.swagger.model.SimpleUserDto;
import news.letknow.swagger.model.VideoDto;
import news.letknow.util.LinkifyUtils;
import news.letknow.view.RunnableClickListener;

public class CommentView extends FrameLayout {

    /**
     * Set once in the constructor; every setup method reads child views through it.
     */
    private CommentViewHolder holder;
    /**
     * Pixel sizes of the small and medium margins, loaded at construction and used by setupMargins
     * to tell top-level comments from replies.
     */
    private int marginSmall;
    private int marginMedium;
    /**
     * Lifecycle the audio and video players are bound to each time attachments are set up; stays
     * null until setLifecycle is called.
     */
    private Lifecycle lifecycle;

    public CommentView(Context context) {
        super(context);
        // Inflation must run before anything reads holder; loadMargins only needs resources.
        initViews();
        loadMargins();
    }

    private void loadMargins() {
        marginSmall = getResources().getDimensionPixelOffset(R.dimen.margin_small);
        marginMedium = getResources().getDimensionPixelOffset(R.dimen.margin_medium);
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_post_comment, this);
        holder = new CommentViewHolder(this);
    }

    /**
     * A hidden comment shows only the hidden stub: message, rating, buttons and all attachment
     * views are hidden.
     */
    private void showHiddenState() {
        setSectionVisibility(true, false);
    }

    /**
     * Runs after every attachment setup, even when neither player is shown, with whatever
     * lifecycle was last stored.
     */
    private void bindPlayers() {
        LifecycleTaskManager.bindToLifecycle(lifecycle, holder.audioPlayer, holder.videoPlayer);
    }

    private void setupAudioAttach(AudioDto audioDto) {
        ViewVisibility.show(holder.audioPlayer);
        // An audio file whose length could not be read has no duration; it shows as 00:00.
        holder.audioPlayer.setAudio(audioDto.getUrl(), audioDto.getDuration() != null ? audioDto.getDuration() : 0);
        // The download button fetches the same URL the player streams; both listener arguments are
        // ignored.
        holder.audioPlayer.setOnDownloadListener((v, s) -> DownloadUtils.downloadFile(audioDto.getUrl()));
    }

    /**
     * The button row appears when the node can show a thread or is already expanded. Show-replies
     * becomes INVISIBLE rather than GONE, so it keeps its space, while hide-replies collapses.
     * Example: shouldShowThread false and isExpanded true give the row with an invisible show
     * button and a visible hide button.
     */
    private void setupButtons(CommentNode node) {
        if(node.shouldShowThread() || node.isExpanded()) {
            holder.buttonSection.setVisibility(VISIBLE);
            holder.showRepliesButton.setVisibility(node.shouldShowThread() ? VISIBLE : View.INVISIBLE);
            holder.hideRepliesButton.setVisibility(node.isExpanded() ? VISIBLE : GONE);
        } else {
            holder.buttonSection.setVisibility(GONE);
        }
    }

    private void setupDate(CommentDto commentDto) {
        holder.date.setText(TimeFormatUtils.formatRelativeTime(getContext(), commentDto.getCreatedAt()));
    }

    private void setupImageAttach(String url) {
        ViewVisibility.show(holder.imagesView);
        holder.imagesView.setImage(url);
    }

    /**
     * Replies get no data-view margins and a small left margin on the buttons; top-level comments
     * (no parent) get a medium top and small bottom margin on the data view and no left button
     * margin. The casts need the button section inside a LinearLayout and the data view inside a
     * FrameLayout, or they throw ClassCastException. Setting the params back applies the change.
     */
    private void setupMargins(CommentNode node) {
        LinearLayout.LayoutParams buttonSectionLayoutParams = (LinearLayout.LayoutParams) holder.buttonSection.getLayoutParams();
        FrameLayout.LayoutParams dataViewLayoutParams = (FrameLayout.LayoutParams) holder.dataView.getLayoutParams();
        if (node.getParent() != null) {
            buttonSectionLayoutParams.setMargins(marginSmall, marginSmall, marginSmall, 0);
            dataViewLayoutParams.setMargins(0, 0, 0, 0);
        } else {
            buttonSectionLayoutParams.setMargins(0, marginSmall, marginSmall, 0);
            dataViewLayoutParams.setMargins(0, marginMedium, 0, marginSmall);
        }
        holder.buttonSection.setLayoutParams(buttonSectionLayoutParams);
        holder.dataView.setLayoutParams(dataViewLayoutParams);
    }

    /**
     * A null or zero rating shows the vote label instead of a number: rating 5 shows "5", rating 0
     * shows the label. Only the arrow for the user's own vote gets the active icon, and both icons
     * are set on every call so an earlier bind leaves no stale highlight.
     */
    private void setupRating(CommentDto commentDto) {
        if (commentDto.getRating() != null && commentDto.getRating() != 0) {
            holder.rating.setText(String.valueOf(commentDto.getRating()));
        } else {
            holder.rating.setText(getResources().getString(R.string.post_comment_vote));
        }
        if (commentDto.getMyVote() != null && commentDto.getMyVote() != CommentDto.VoteType.NONE) {
            if (commentDto.getMyVote() == CommentDto.VoteType.DOWN) {
                holder.voteDownButton.setImageResource(R.drawable.ic_vote_down_active);
                holder.voteUpButton.setImageResource(R.drawable.ic_vote_up);
            } else {
                holder.voteDownButton.setImageResource(R.drawable.ic_vote_down);
                holder.voteUpButton.setImageResource(R.drawable.ic_vote_up_active);
            }
        } else {
            holder.voteDownButton.setImageResource(R.drawable.ic_vote_down);
            holder.voteUpButton.setImageResource(R.drawable.ic_vote_up);
        }
    }

    /**
     * The reply line marks replies; top-level comments have none.
     */
    private void setupReplyLine(CommentNode node) {
        holder.replyLine.setVisibility(node.getParent() == null ? GONE : VISIBLE);
    }

    /**
     * Stored only; bindPlayers reads it each time attachments are set up, not at this call.
     */
    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Wraps the callback so that a click calls it with this node.
     */
    private View.OnClickListener createClickListener(Consumer<CommentNode> onClick, CommentNode comment) {
        return new RunnableClickListener(() -> onClick.accept(comment));
    }

    public void bind(RequestManager requestManager, SimpleBlogDto blog, CommentNode comment, CommentActionListener listener) {
        setupAvatar(requestManager, comment.getComment().getAuthor(), listener);
        setupDate(comment.getComment());
        // The reply button shows only when the blog is known and allows comments.
        ViewVisibility.setVisible(holder.replyButton, blog != null && blog.getCommentsAllowed());

        // A hidden comment takes priority, so it never expands; otherwise the node's visible flag
        // chooses the expanded or collapsed state.
        if(comment.getComment().isHidden()) {
            showHiddenState();
        } else if(comment.isVisible()) {
            bindExpanded(comment, requestManager, listener);
        } else {
            bindCollapsed(requestManager, comment, listener);
        }
    }

    /**
     * Sets the message text and the reply button label. For a reply with text, the parent author's
     * first name, if present, is coloured with the accent at its first occurrence only, and the
     * text is linkified again with that span. Example: parent "Ann" and text "Ann, agreed" colour
     * characters 0 to 3. For top-level comments or empty replies, a positive score puts the
     * replies count in the label.
     */
    private void setupReplyText(CommentNode node, CommentActionListener listener) {
        String replyText = node.getComment().getText();
        setupLinkifiedText(replyText, listener);
        if(node.getParent() != null && !TextUtils.isEmpty(replyText)) {
            holder.replyButton.setText(getResources().getString(R.string.post_comment_reply));
            String parentUsername = node.getParent().getComment().getAuthor().getFirstName();
            if(!TextUtils.isEmpty(parentUsername) && replyText.contains(parentUsername)) {
                Spannable spannable = new SpannableString(replyText);
                int parentUserColorStart = replyText.indexOf(parentUsername);
                int parentUserColorEnd = parentUserColorStart + parentUsername.length();
                spannable.setSpan(new ForegroundColorSpan(androidx.core.content.ContextCompat.getColor(getContext(), R.color.accent)), parentUserColorStart, parentUserColorEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                setupLinkifiedText(spannable, listener);
            }
        } else if (node.getScore() > 0) {
            holder.replyButton.setText(getResources().getString(R.string.post_comment_reply_with_count, node.getComment().getRepliesCount()));
        } else {
            holder.replyButton.setText(getResources().getString(R.string.post_comment_reply));
        }
    }

    /**
     * The collapsed state shows only the show button; tapping it marks the node visible and
     * expands this view in place, with the request manager and listener captured from bind.
     */
    private void bindCollapsed(RequestManager requestManager, CommentNode comment, CommentActionListener listener) {
        setSectionVisibility(false, true);
        holder.showButton.setOnClickListener((v) -> {
            comment.setVisible(true);
            bindExpanded(comment, requestManager, listener);
        });
    }

    /**
     * Section visibility must come first: it makes the button section visible, and setupButtons
     * may then hide it again; in the reverse order, the buttons would reappear.
     */
    private void bindExpanded(CommentNode node, RequestManager requestManager, CommentActionListener listener) {
        setSectionVisibility(false, false);
        setupReplyText(node, listener);
        setupRating(node.getComment());
        setupAttaches(node.getComment(), requestManager);
        setupButtons(node);
        setupReplyLine(node);
        setupClickListeners(node, listener);
        setupMargins(node);
    }

    /**
     * At most one attachment is shown, chosen in the order video, audio, image; all three are
     * hidden first so a rebind drops the previous attachment.
     */
    private void setupAttaches(CommentDto comment, RequestManager requestManager) {
        ViewVisibility.hide(holder.audioPlayer, holder.videoPlayer, holder.imagesView);
        if(comment.getVideo() != null) {
            setupVideoAttach(comment.getVideo(), requestManager);
        } else if(comment.getAudio() != null) {
            setupAudioAttach(comment.getAudio());
        } else if(comment.getImage() != null) {
            setupImageAttach(comment.getImage());
        }

        bindPlayers();
    }

    private void setupVideoAttach(VideoDto videoDto, RequestManager requestManager) {
        ViewVisibility.show(holder.videoPlayer);
        holder.videoPlayer.setVideo(requestManager, videoDto.getUrl(), videoDto.getPreview());
    }

    /**
     * Hide and show listeners are cleared when their buttons do not apply, so a rebound view never
     * fires for an earlier node. Image clicks pass the node, not the tapped URL.
     */
    private void setupClickListeners(CommentNode node, CommentActionListener listener) {
        if(node.isExpanded()) {
            holder.hideRepliesButton.setOnClickListener(createClickListener(listener::onHideReplies, node));
        } else {
            holder.hideRepliesButton.setOnClickListener(null);
        }

        if (node.shouldShowThread()) {
            holder.showRepliesButton.setOnClickListener(createClickListener(listener::onShowReplies, node));
        } else {
            holder.showRepliesButton.setOnClickListener(null);
        }

        holder.replyButton.setOnClickListener(createClickListener(listener::onReply, node));
        holder.voteUpButton.setOnClickListener(createClickListener(listener::onVoteUp, node));
        holder.voteDownButton.setOnClickListener(createClickListener(listener::onVoteDown, node));
        holder.menu.setOnClickListener(createClickListener(listener::onMenuClick, node));

        holder.imagesView.setOnImageClickListener(url -> listener.onImageClick(node));
    }

    /**
     * Link taps reach the listener only when one is set.
     */
    private void setupLinkifiedText(CharSequence text, CommentActionListener listener) {
        LinkifyUtils.linkify(holder.message, text, link -> {
            if(listener != null) {
                listener.onLinkClick(link);
            }
        });
    }

    /**
     * Message, rating and buttons show only when neither flag is set. Attachments are always
     * hidden here; the expanded path shows one later through setupAttaches.
     */
    private void setSectionVisibility(boolean showHidden, boolean showButton) {
        ViewVisibility.setAllVisible(!showHidden && !showButton, holder.message, holder.ratingLayout, holder.buttonSection);
        ViewVisibility.setAllVisible(showHidden, holder.hiddenComment);
        ViewVisibility.setAllVisible(showButton, holder.showButton);
        ViewVisibility.hide(holder.audioPlayer, holder.videoPlayer, holder.imagesView);
    }

    /**
     * The avatar loads circle-cropped with a placeholder. The name joins first and last name with
     * a space, treating null or empty parts as empty, so a user with only the first name "Ann"
     * gets "Ann " with a trailing space. Tapping either the avatar or the name reports the user.
     */
    private void setupAvatar(RequestManager requestManager, SimpleUserDto user, CommentActionListener listener) {
        RequestBuilder<Drawable> request = requestManager.load(user.getAvatar());
        request.placeholder(R.drawable.ic_comment_avatar_placeholder);
        request.circleCrop();
        request.into(holder.avatar);
        holder.name.setText(String.format("%s %s", !TextUtils.isEmpty(user.getFirstName()) ? user.getFirstName() : "", !TextUtils.isEmpty(user.getLastName()) ? user.getLastName() : ""));
        holder.avatar.setOnClickListener((view) -> listener.onUserClick(user));
        holder.name.setOnClickListener((view) -> listener.onUserClick(user));
    }

    /**
     * Callbacks for each action in a comment row; all except onUserClick and onLinkClick receive
     * the node.
     */
    public interface CommentActionListener {
        void onUserClick(SimpleUserDto user);
        void onHideReplies(CommentNode comment);
        void onShowReplies(CommentNode comment);
        void onReply(CommentNode comment);
        void onVoteUp(CommentNode comment);
        void onVoteDown(CommentNode comment);
        void onMenuClick(CommentNode comment);
        void onImageClick(CommentNode comment);
        void onLinkClick(String link);
    }

    /**
     * Holds every child view, looked up once per CommentView so setup methods avoid repeated
     * findViewById calls.
     */
    private static class CommentViewHolder {

        private View replyLine;
        private ImageView avatar;
        private TextView name;
        private TextView date;
        private View menu;
        private TextView message;
        private TextView replyButton;
        private ImageView voteDownButton;
        private ImageView voteUpButton;
        private TextView rating;
        private View showRepliesButton;
        private View hideRepliesButton;
        private View buttonSection;
        private View dataView;
        private View ratingLayout;
        private View hiddenComment;
        private AudioPlayerView audioPlayer;
        private VideoPlayerView videoPlayer;
        private PostImagesView imagesView;
        private TextView showButton;

        private CommentViewHolder(View view) {
            bindViews(view);
        }

        private void bindViews(View view) {
            replyLine = view.findViewById(R.id.reply_line);
            avatar = view.findViewById(R.id.avatar);
            name = view.findViewById(R.id.name);
            date = view.findViewById(R.id.date);
            menu = view.findViewById(R.id.menu);
            message = view.findViewById(R.id.messsage);
            replyButton = view.findViewById(R.id.reply_btn);
            voteDownButton = view.findViewById(R.id.vote_down_btn);
            voteUpButton = view.findViewById(R.id.vote_up_btn);
            rating = view.findViewById(R.id.rating);
            showRepliesButton = view.findViewById(R.id.show_replies_btn);
            hideRepliesButton = view.findViewById(R.id.hide_replies_btn);
            buttonSection = view.findViewById(R.id.button_section);
            dataView = view.findViewById(R.id.data_view);
            ratingLayout = view.findViewById(R.id.rating_layout);
            hiddenComment = view.findViewById(R.id.hiddenComment);
            audioPlayer = view.findViewById(R.id.comment_audio);
            videoPlayer = view.findViewById(R.id.comment_video);
            imagesView = view.findViewById(R.id.comment_images);
            showButton = view.findViewById(R.id.btn_show);
        }
    }
}
