/*
 * Shows a compact card for a reposted post. bind follows the repost chain to the innermost post
 * and renders that post's blog header (avatar, name, time) and content: title and text, plus one
 * attachment summary row chosen in the order images, video, audio, link. Every constructor
 * inflates the layout and then reads the attachment label formats from string resources.
 */
package news.letknow.blogs.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import news.letknow.R;
import news.letknow.blogs.util.TimeFormatUtils;
import news.letknow.blogs.util.ViewVisibility;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.RequestBuilder;
import news.letknow.swagger.model.PostDto;
import news.letknow.swagger.model.SimpleBlogDto;

public class NewRepostView extends FrameLayout {

    private RepostViewHolder holder;
    /**
     * Label formats loaded once by loadFormats; only the photo format is filled with a value, the
     * image count.
     */
    private String audioFormat;
    private String videoFormat;
    private String photoFormat;

    public NewRepostView(Context context) {
        super(context);
        initViews();
        loadFormats(context);
    }

    private void loadFormats(Context context) {
        audioFormat = context.getString(R.string.repost_new_audio_format);
        videoFormat = context.getString(R.string.repost_new_video_format);
        photoFormat = context.getString(R.string.repost_new_photo_format);
    }

    private void initViews() {
        inflate(getContext(), R.layout.view_new_repost, this);
        holder = new RepostViewHolder(this);
    }

    private void setupAudioAttaches(PostDto post) {
        showAttach(R.drawable.ic_audio, audioFormat, post);
    }

    /**
     * A null blog hides the name.
     */
    private void setupBlogName(SimpleBlogDto blog) {
        if(blog != null) {
            holder.blogName.setVisibility(VISIBLE);
            holder.blogName.setText(blog.getName());
        } else {
            holder.blogName.setVisibility(GONE);
        }
    }

    /**
     * Text fields are set first, and the attachment branch may then change title and text
     * visibility. An empty image list falls through to the video check.
     */
    private void setupContext(PostDto post) {
        setupTextData(post);
        if (post.getImages() != null && !post.getImages().isEmpty()) {
            setupImageAttaches(post);
        } else if (post.getVideo() != null) {
            setupVideoAttaches(post);
        } else if (post.getAudio() != null) {
            setupAudioAttaches(post);
        } else if (post.getLink() != null) {
            setupLinkAttaches(post);
        } else {
            hideAttach();
        }
    }

    private void setupImageAttaches(PostDto post) {
        // Example: three images format the photo label with 3.
        showAttach(R.drawable.ic_photo, String.format(photoFormat, post.getImages().size()), post);
    }

    /**
     * Sets the title text and hides the body text, unlike showAttach, which hides the title; title
     * visibility stays as setupTextData left it. The label is the link URL.
     */
    private void setupLinkAttaches(PostDto post) {
        holder.attachLayout.setVisibility(VISIBLE);
        holder.titleText.setText(post.getTitle());
        holder.textText.setVisibility(GONE);
        holder.attachIcon.setImageResource(R.drawable.ic_link);
        holder.attachText.setText(post.getLink().getUrl());
    }

    private void setupPostTime(PostDto post) {
        holder.timeText.setText(TimeFormatUtils.formatPostTime(getContext(), post));
    }

    /**
     * Each field shows only when it is non-empty.
     */
    private void setupTextData(PostDto post) {
        ViewVisibility.setVisible(holder.textText, !TextUtils.isEmpty(post.getText()));
        holder.textText.setText(post.getText());

        ViewVisibility.setVisible(holder.titleText, !TextUtils.isEmpty(post.getTitle()));
        holder.titleText.setText(post.getTitle());
    }

    private void setupVideoAttaches(PostDto post) {
        showAttach(R.drawable.ic_video, videoFormat, post);
    }

    private void bindHeader(RequestManager requestManager, PostDto post) {
        loadBlogAvatar(requestManager, post.getBlog());
        setupBlogName(post.getBlog());
        setupPostTime(post);
    }

    private void hideAttach() {
        holder.attachLayout.setVisibility(GONE);
    }

    private void loadBlogAvatar(RequestManager requestManager, SimpleBlogDto blog) {
        RequestBuilder<Drawable> avatarRequest = requestManager.load(blog.getAvatarUrl());
        avatarRequest.placeholder(R.drawable.ic_blog_avatar_placeholder);
        avatarRequest.circleCrop();
        avatarRequest.into(holder.blogAvatar);
    }

    // Follows the repost chain down to the original post.
    private PostDto resolveSource(PostDto post) {
        // Example: A reposts B, which reposts C, so C is returned. The recursion is as deep as the
        // chain is long.
        return post.getRepost() != null
                ? resolveSource(post.getRepost())
                : post;
    }

    /**
     * Holds the card's child views, looked up once after inflation.
     */
    public class RepostViewHolder {

        private final ImageView blogAvatar;
        private final TextView blogName;
        private final TextView timeText;
        private final TextView titleText;
        private final TextView textText;
        private final View attachLayout;
        private final ImageView attachIcon;
        private final TextView attachText;

        public RepostViewHolder(View view) {
            blogAvatar = view.findViewById(R.id.blog_avatar);
            blogName = view.findViewById(R.id.blog_name);
            timeText = view.findViewById(R.id.time_tv);
            titleText = view.findViewById(R.id.title_tv);
            textText = view.findViewById(R.id.text_tv);
            attachLayout = view.findViewById(R.id.attach_layout);
            attachIcon = view.findViewById(R.id.attach_icon);
            attachText = view.findViewById(R.id.attach_tv);
        }
    }

    /**
     * The XML constructors repeat the same setup as the code constructor.
     */
    public NewRepostView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        loadFormats(context);
    }

    public NewRepostView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        loadFormats(context);
    }

    public NewRepostView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
        loadFormats(context);
    }

    /**
     * The header and content both describe the source post, not the repost wrapper passed in.
     */
    public void bind(RequestManager requestManager, PostDto post) {
        PostDto sourcePost = resolveSource(post);
        bindHeader(requestManager, sourcePost);
        setupContext(sourcePost);
    }

    /**
     * Shared by the image, video and audio rows: shows the row with the given icon and label.
     */
    private void showAttach(int iconId, String text, PostDto post) {
        holder.attachLayout.setVisibility(VISIBLE);

        // Attachment rows hide the title. The body text visibility set by setupTextData is
        // reapplied here, based on whether the body text is empty.
        holder.titleText.setVisibility(GONE);
        ViewVisibility.setVisible(holder.textText, !TextUtils.isEmpty(post.getText()));

        holder.attachIcon.setImageResource(iconId);
        holder.attachText.setText(text);
    }
}
