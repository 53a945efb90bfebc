/*
 * One row of a reader list: it shows a user's avatar, name and username, plus a single action
 * button whose look depends on the ReaderButtonType fixed at construction. The click listener is
 * set once in initView and forwards whatever user is bound when tapped, and only while a
 * ReaderListener is set. bind stores the user, fills the texts and reapplies the button styling
 * each time.
 */
package news.letknow.blogs.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import news.letknow.R;
import news.letknow.blogs.util.ImageLoadUtils;
import news.letknow.swagger.model.SimpleUserDto;

public class ReaderView extends FrameLayout {

    private ReaderViewHolder holder;
    /**
     * Fixed for the view's lifetime, but applied on each bind rather than at construction.
     */
    private final ReaderButtonType buttonType;

    /**
     * Null until the first bind, so a tap before bind forwards null.
     */
    private SimpleUserDto user;


    public interface ReaderListener {
        void onUserAction(SimpleUserDto user);
    }

    public enum ReaderButtonType {
        APPROVED,
        REQUESTS,
        BLOCKED,
        OTHER_BLOG
    }

    private ReaderListener listener;

    public ReaderView(Context context, ReaderButtonType buttonType) {
        super(context);
        this.buttonType = buttonType;
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_reader, this);
        holder = new ReaderViewHolder(this);
        // Registered once; listener and user are read at tap time, so later setters and binds take
        // effect.
        holder.blockButton.setOnClickListener(view -> {
            if (listener != null) {
                listener.onUserAction(user);
            }
        });
    }

    /**
     * Each visible case sets the background, text colour and label; labels are upper-cased with
     * the default locale.
     */
    private void setButtonType(ReaderButtonType buttonType) {
        switch (buttonType) {
            case APPROVED:
                holder.blockButton.setBackgroundResource(R.drawable.readers_block_button);
                holder.blockButton.setTextColor(getResources().getColor(R.color.pink));
                holder.blockButton.setText(getResources().getString(R.string.block).toUpperCase());
                break;
            case REQUESTS:
                holder.blockButton.setBackgroundResource(R.drawable.readers_action_button);
                holder.blockButton.setTextColor(getResources().getColor(R.color.white));
                holder.blockButton.setText(getResources().getString(R.string.actions).toUpperCase());
                break;
            case BLOCKED:
                holder.blockButton.setBackgroundResource(R.drawable.readers_unblock_button);
                holder.blockButton.setTextColor(getResources().getColor(R.color.blue));
                holder.blockButton.setText(getResources().getString(R.string.unblock).toUpperCase());
                break;
            case OTHER_BLOG:
                // The only case that changes visibility; the other cases leave it unchanged.
                holder.blockButton.setVisibility(GONE);
                break;
        }
    }

    public void setReaderListener(ReaderListener listener) {
        this.listener = listener;
    }

    /**
     * user must be non-null, since its fields are read right away.
     */
    public void bind(SimpleUserDto user) {
        this.user = user;
        // The placeholder drawable is handed to ImageLoadUtils along with the avatar URL.
        ImageLoadUtils.loadImageFit(holder.userAvatar, user.getAvatar(), getContext().getResources().getDrawable(R.drawable.ic_profile_contact_avatar_placeholder));
        holder.name.setText(user.getName());
        holder.userName.setText(user.getUsername());
        setButtonType(buttonType);
    }

    private static class ReaderViewHolder {

        private final ImageView userAvatar;
        private final TextView name;
        private final TextView userName;
        private final Button blockButton;

        /**
         * The casts rely on view_reader defining these ids with these view types.
         */
        private ReaderViewHolder(View view) {
            userAvatar = (ImageView) view.findViewById(R.id.userAvatar);
            name = (TextView) view.findViewById(R.id.name);
            userName = (TextView) view.findViewById(R.id.userName);
            blockButton = (Button) view.findViewById(R.id.blockButton);

        }

    }
}
