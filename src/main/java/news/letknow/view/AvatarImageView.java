package news.letknow.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import news.letknow.R;
import com.bumptech.glide.RequestManager;
import news.letknow.recipients.Recipient;

/**
 * Avatar image of a contact or profile; the layouts give it its size, the code its picture.
 */
public class AvatarImageView extends AppCompatImageView {

    public AvatarImageView(Context context) {
        super(context);
    }

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the recipient's avatar, round, through the screen's image loader; a group or a user
     * without one gets the placeholder.
     */
    public void bind(RequestManager imageLoader, Recipient recipient) {
        String avatar = recipient == null || recipient.getUser() == null ? null : recipient.getUser().getAvatar();
        imageLoader.load(avatar).placeholder(R.drawable.avatar_placeholder_big).circleCrop().into(this);
    }
}
