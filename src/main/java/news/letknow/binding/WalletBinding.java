/*
 * Abstract binding for the view_wallet layout that exposes fourteen of its views as public final
 * fields and offers static inflate helpers returning the binding typed as this class. Callers
 * reach the views through these fields, and the concrete subclass locates the views and passes
 * them to the constructor in a fixed order.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.view.AvatarImageView;
import news.letknow.view.VectorCompoundDrawableTextView;

public abstract class WalletBinding extends ViewDataBinding {

    public final TextView nameText;

    public final AppCompatImageView iconImage;

    public final AvatarImageView avatar;

    public final FrameLayout leftContainer;

    public final FrameLayout rightContainer;

    public final AppCompatImageView arrowImage;

    public final TextView subtitleText;

    public final LinearLayout actionRow;

    public final TextView detailText;

    public final AppCompatImageView badgeImage;

    public final TextView captionText;

    public final TextView footerText;

    public final LinearLayout footerRow;

    public final VectorCompoundDrawableTextView actionText;

    /**
     * Each parameter is stored in the field of the same name, and several share a type, so
     * swapping two TextView or two AppCompatImageView arguments still compiles but exposes the
     * wrong views.
     */
    protected WalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText, AppCompatImageView iconImage, AvatarImageView avatar
        , FrameLayout leftContainer, FrameLayout rightContainer, AppCompatImageView arrowImage
        , TextView subtitleText, LinearLayout actionRow, TextView detailText
        , AppCompatImageView badgeImage, TextView captionText, TextView footerText
        , LinearLayout footerRow, VectorCompoundDrawableTextView actionText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.iconImage = iconImage;
        this.avatar = avatar;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.arrowImage = arrowImage;
        this.subtitleText = subtitleText;
        this.actionRow = actionRow;
        this.detailText = detailText;
        this.badgeImage = badgeImage;
        this.captionText = captionText;
        this.footerText = footerText;
        this.footerRow = footerRow;
        this.actionText = actionText;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot false the view is not added to
     * root, but root still supplies its layout parameters.
     */
    public static WalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // Inflates R.layout.view_wallet through ViewDataBinding, which builds the concrete binding
        // for that layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_wallet, root, attachToRoot, component);
    }
}
