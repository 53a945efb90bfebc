/*
 * Lays out a post's parts as a vertical stack of full-width children between an empty header and
 * footer frame that callers fill with inflateHeader and inflateFooter. bind restyles and refills
 * every part for one post, hides parts whose text is missing or empty, and wires each click to the
 * post listener. setPostType has to be called before bind, since bind reads the stored status when
 * it decides whether the title and text open the post.
 */
package news.letknow.blogs.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.lifecycle.Lifecycle;

import news.letknow.R;
import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.blogs.util.ViewVisibility;
import news.letknow.common.posts.PostTypeHelper.PostStatus;
import com.bumptech.glide.RequestManager;

/**
 * The content of a post between an optional header and footer: title, text, tags, images, link,
 * video, audio and location. Clicks on them go to the post listener.
 */
public class PostContentView extends LinearLayout {

    private final FrameLayout header;
    private final TextView title;
    private final TextView text;
    private final PostTagsView tags;
    private final HorizontalScrollView imagesScroll;
    private final LinearLayout images;
    private final TextView link;
    private final TextView video;
    private final TextView audio;
    private final TextView location;
    private final FrameLayout footer;
    /**
     * Read only by bind; until setPostType is called it is null, which lets the title and text
     * open the post.
     */
    private PostStatus status;

    public PostContentView(Context context) {
        this(context, null);
    }

    public PostContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        header = add(new FrameLayout(context));
        title = add(new TextView(context));
        text = add(new TextView(context));
        tags = add(new PostTagsView(context));
        imagesScroll = add(new HorizontalScrollView(context));
        images = new LinearLayout(context);
        // Images sit in their own horizontal row inside the scroller, which takes a single child.
        imagesScroll.addView(images);
        link = add(new TextView(context));
        video = add(new TextView(context));
        audio = add(new TextView(context));
        location = add(new TextView(context));
        footer = add(new FrameLayout(context));
        title.setId(R.id.postTitle);
        text.setId(R.id.postText);
    }

    private <T extends View> T add(T view) {
        // Every part is added in call order, so the constructor's order is the order on screen.
        super.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    public void setPostType(PostStatus status) {
        this.status = status;
    }

    public void setOnPostTagClickListener(PostTagsView.PostTagClickListener listener) {
        tags.setOnPostTagClickListener(listener);
    }

    public View inflateHeader(@LayoutRes int layout) {
        return LayoutInflater.from(getContext()).inflate(layout, header, true);
    }

    public View inflateFooter(@LayoutRes int layout) {
        return LayoutInflater.from(getContext()).inflate(layout, footer, true);
    }

    /**
     * Compact content (a reposted post) leaves its text to two lines. Drafts open nothing, since
     * they have no details screen yet.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void bind(RequestManager requestManager, ExtendedPostDto post, boolean compact, boolean lightTheme,
                     PostView.PostListener listener, Lifecycle lifecycle, PostView.BlockSwipeListener blockSwipeListener) {
        int textStyle = lightTheme ? R.style.Blogs_Post_Text : R.style.Blogs_Post_Text_Dark;
        title.setTextAppearance(getContext(), lightTheme ? R.style.Blogs_Post_Title : R.style.Blogs_Post_Title_Dark);
        text.setTextAppearance(getContext(), textStyle);
        tags.setTextAppearance(getContext(), textStyle);
        setText(title, post.getTitle());
        setText(text, post.getText());
        // The limit is reset on each bind, so a view reused for a full post loses the two-line
        // cap.
        text.setMaxLines(compact ? 2 : Integer.MAX_VALUE);
        tags.setTags(post.getTags());

        // Reused views drop the images of the previous post before new ones are added.
        images.removeAllViews();
        // The scroller shows only for a non-empty image list.
        ViewVisibility.setVisible(imagesScroll, post.getImages() != null && !post.getImages().isEmpty());
        if (post.getImages() != null) {
            // Every image is a square of the post_image_size dimension, cropped to fill it.
            int size = getResources().getDimensionPixelSize(R.dimen.post_image_size);
            for (String url : post.getImages()) {
                ImageView image = new ImageView(getContext());
                images.addView(image, new LayoutParams(size, size));
                requestManager.load(url).centerCrop().into(image);
                // A tap on an image passes the post and that image's address to onCommentText.
                image.setOnClickListener(v -> listener.onCommentText(post, url));
            }
        }
        // While a finger is on the images, the pages around the list must not take the swipe.
        imagesScroll.setOnTouchListener((v, event) -> {
            // A touch that goes down on the images sends 1, and its end or cancel sends 0. Other
            // actions send nothing, and returning false lets the touch go on to the scroller.
            if (blockSwipeListener != null && event.getAction() == MotionEvent.ACTION_DOWN) {
                blockSwipeListener.onBlockSwipe(1);
            } else if (blockSwipeListener != null && (event.getAction() == MotionEvent.ACTION_UP
                    || event.getAction() == MotionEvent.ACTION_CANCEL)) {
                blockSwipeListener.onBlockSwipe(0);
            }
            return false;
        });

        // A missing link object gives a null address, which hides the link view through setText.
        String linkUrl = post.getLink() != null ? post.getLink().getUrl() : null;
        setText(link, linkUrl);
        link.setOnClickListener(v -> listener.onMention(linkUrl));
        String videoUrl = post.getVideo() != null ? post.getVideo().getUrl() : null;
        // Video and audio show fixed labels rather than addresses, and only when the post has
        // them.
        setText(video, videoUrl != null ? getContext().getString(R.string.post_video) : null);
        video.setOnClickListener(v -> listener.onMention(videoUrl));
        setText(audio, post.getAudio() != null ? getContext().getString(R.string.post_audio) : null);
        audio.setOnClickListener(v -> listener.onDownload(post));
        setText(location, post.getLocation() != null ? post.getLocation().getName() : null);
        location.setOnClickListener(v -> listener.onLocation(post));

        // Only drafts leave the title and text without an open action; any other status, null
        // included, opens the editor through onEdit.
        View.OnClickListener open = status == PostStatus.DRAFTS ? null : v -> listener.onEdit(post);
        title.setOnClickListener(open);
        text.setOnClickListener(open);
    }

    private static void setText(TextView view, CharSequence value) {
        // Null and empty text both hide the view; for example an empty title string leaves the
        // title gone.
        ViewVisibility.setVisible(view, value != null && value.length() > 0);
        view.setText(value);
    }
}
