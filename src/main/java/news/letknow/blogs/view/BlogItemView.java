/*
 * Binds a blog's avatar, name and reading state into an inflated row and reports presses of its
 * reading button. bind keeps the blog, so a press sends the id and status it was bound with, and
 * the listener decides what follows.
 */
package news.letknow.blogs.view;

import android.content.Context;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import news.letknow.R;
import news.letknow.blogs.util.ImageLoadUtils;
import news.letknow.swagger.model.SimpleBlogDto;

/**
 * Shows one blog of a list with a button that starts or stops reading it.
 */
public class BlogItemView extends FrameLayout {

    /** Told when the reading button of a blog is pressed, with the blog's current state. */
    public interface ReactionListener {
        void updateReaction(long blogId, SimpleBlogDto.Status state);
    }

    private final ImageView avatar;
    private final TextView name;
    private final Button readButton;

    private ReactionListener listener;
    private SimpleBlogDto blog;

    public BlogItemView(Context context) {
        super(context);
        inflate(context, R.layout.view_blog_item, this);
        avatar = findViewById(R.id.blogAvatar);
        name = findViewById(R.id.blogName);
        readButton = findViewById(R.id.readButton);
        readButton.setOnClickListener(view -> {
            // Presses before both a listener and a blog are set are ignored.
            if (listener != null && blog != null) {
                listener.updateReaction(blog.getId(), blog.getStatus());
            }
        });
    }

    public void setReactionListener(ReactionListener listener) {
        this.listener = listener;
    }

    public void bind(SimpleBlogDto blog) {
        this.blog = blog;
        // The profile placeholder drawable goes to the loader together with the avatar address.
        ImageLoadUtils.loadImageFit(avatar, blog.getAvatarUrl(),
                getResources().getDrawable(R.drawable.ic_profile_contact_avatar_placeholder));
        name.setText(blog.getName());
        // A missing status counts as NONE, so the switch never sees null.
        SimpleBlogDto.Status status = blog.getStatus() == null ? SimpleBlogDto.Status.NONE : blog.getStatus();
        switch (status) {
            case REQUESTED:
                readButton.setText(R.string.blog_requested);
                break;
            case APPROVED:
                readButton.setText(R.string.blog_reading);
                break;
            // NONE and any status without a case above get the blog_read label.
            default:
                readButton.setText(R.string.blog_read);
                break;
        }
    }
}
