/*
 * Abstract binding for a contact row with an avatar and two text views, plus static inflate
 * helpers. The three-argument inflate uses DataBindingUtil's default component and delegates to
 * the four-argument form. That form inflates the view_shared_letknow_contact layout through
 * ViewDataBinding.inflateInternal.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.view.AvatarImageView;

public abstract class ViewContactBinding extends ViewDataBinding {

    public final AvatarImageView avatar;
    public final TextView nameText;
    public final TextView subtitleText;

    protected ViewContactBinding(Object _bindingComponent, View _root, int _localFieldCount, AvatarImageView avatar,
            TextView nameText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
    }

    /**
     * attachToRoot keeps LayoutInflater's meaning: when true, the inflated view is added to root.
     */
    public static ViewContactBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The binding component is taken as a plain Object and handed straight to inflateInternal.
     */
    @Deprecated
    public static ViewContactBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        return ViewDataBinding.<ViewContactBinding>inflateInternal(inflater, R.layout.view_shared_letknow_contact, root,
                attachToRoot, component);
    }

}
