/*
 * Abstract holder for the profile-editing form's views. The constructor passes the component, root
 * and slot count to ViewDataBinding, then stores the form's avatar, text inputs and change-avatar
 * layout in public final references. A concrete subclass supplies these once from its mapped
 * layout.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import news.letknow.view.AvatarImageView;

public abstract class EditProfileBinding extends ViewDataBinding {

    public final AvatarImageView avatar;
    public final TextInputEditText bio;
    public final LinearLayout changeAvatarLayout;
    public final TextInputEditText firstName;
    public final TextInputEditText lastName;

    protected EditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, AvatarImageView avatar,
            TextInputEditText bio, LinearLayout changeAvatarLayout, TextInputEditText firstName,
            TextInputEditText lastName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.bio = bio;
        this.changeAvatarLayout = changeAvatarLayout;
        this.firstName = firstName;
        this.lastName = lastName;
    }

}
