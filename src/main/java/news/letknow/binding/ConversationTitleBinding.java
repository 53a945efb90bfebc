/*
 * Exposes the views of the conversation title layout as public final fields: the avatar, the title
 * and subtitle texts with the subtitle's container, and the muted, blocked and verified indicator
 * icons. It also offers static ways to inflate the layout. A subclass finds the concrete views and
 * passes them through the protected constructor, which stores each one unchanged. No variable
 * setters are declared, so callers fill these views directly through the fields.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.view.AvatarImageView;
import news.letknow.view.emoji.EmojiTextView;

public abstract class ConversationTitleBinding extends ViewDataBinding {
    @NonNull
    public final AvatarImageView avatar;
    @NonNull
    public final ImageView blockedIndicator;
    @NonNull
    public final ImageView mutedIndicator;
    @NonNull
    public final EmojiTextView subtitle;
    @NonNull
    public final LinearLayout subtitleContainer;
    @NonNull
    public final EmojiTextView title;
    @NonNull
    public final ImageView verifiedIndicator;
    /**
     * Receives views that a subclass has already located. _localFieldCount goes to the base class,
     * which uses it to size its tracking of observed fields.
     */
    protected ConversationTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AvatarImageView avatar, ImageView blockedIndicator, ImageView mutedIndicator
        , EmojiTextView subtitle, LinearLayout subtitleContainer, EmojiTextView title
        , ImageView verifiedIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.blockedIndicator = blockedIndicator;
        this.mutedIndicator = mutedIndicator;
        this.subtitle = subtitle;
        this.subtitleContainer = subtitleContainer;
        this.title = title;
        this.verifiedIndicator = verifiedIndicator;
    }
    /**
     * Inflates R.layout.view_conversation_title through the data binding library with an explicit
     * binding component. parent and attachToParent mean the same as in LayoutInflater.inflate.
     */
    @NonNull
    @Deprecated
    public static ConversationTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_conversation_title, parent, attachToParent, component);
    }
    /**
     * Overload that passes the component registered as default with DataBindingUtil.
     */
    @NonNull
    public static ConversationTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
