/*
 * Exposes the receive-address layout's avatar, QR-code image, title arrow and title container as
 * public final fields. A subclass finds the views and passes them in; the constructor stores each
 * one as given.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import news.letknow.view.AvatarImageView;
import news.letknow.view.SquareImageView;

public abstract class ReceiveAddressBinding extends ViewDataBinding {

    public final AvatarImageView avatar;
    public final SquareImageView qrCode;
    public final ImageView titleArrow;
    public final LinearLayout titleContainer;

    protected ReceiveAddressBinding(Object component, View root, int intValue, AvatarImageView avatar, SquareImageView qrCode, ImageView titleArrow, LinearLayout titleContainer) {
        super(component, root, intValue);
        this.avatar = avatar;
        this.qrCode = qrCode;
        this.titleArrow = titleArrow;
        this.titleContainer = titleContainer;
    }
}
