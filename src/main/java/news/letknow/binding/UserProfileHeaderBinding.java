/*
 * Holds the profile header's avatar, name container, two name texts and the empty-state text as
 * public final fields. A subclass finds these views and hands them to the constructor once. The
 * component, root and field count pass unchanged to ViewDataBinding.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import news.letknow.view.AvatarImageView;

/**
 * Base for the user profile header: the avatar, the names and the text shown when there is
 * nothing to show.
 */
public abstract class UserProfileHeaderBinding extends ViewDataBinding {
    @NonNull
    public final AvatarImageView avatar;
    @NonNull
    public final LinearLayout displayNamesContainer;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final TextView noInformation;

    /**
     * name, nickname and noInformation are all TextView. A subclass that passes them out of order
     * compiles but shows text in the wrong view, so the argument order must be kept.
     */
    protected UserProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AvatarImageView avatar, LinearLayout displayNamesContainer, TextView name
        , TextView nickname, TextView noInformation) {
        // Has to run before the fields are set, as Java requires for a superclass constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.displayNamesContainer = displayNamesContainer;
        this.name = name;
        this.nickname = nickname;
        this.noInformation = noInformation;
    }
}
