/*
 * Abstract binding base for a two-factor prompt layout. It exposes an image, title and description
 * texts, and primary and secondary MaterialButtons as public fields. It also holds the
 * TwoFactorViewModel that the subclass stores and reads on clicks.
 */
package news.letknow.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TwoFactorBase extends ViewDataBinding {

    public final android.widget.TextView descriptionText;

    public final android.widget.ImageView imageView;

    public final com.google.android.material.button.MaterialButton primaryButton;

    public final com.google.android.material.button.MaterialButton secondaryButton;

    public final android.widget.TextView titleText;

    /**
     * Set by the subclass's setViewModel and read at click time; it stays null until a view model
     * is supplied.
     */
    protected news.letknow.wallets.feature.auth2fa.viewmodel.TwoFactorViewModel mViewModel;

    protected TwoFactorBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView descriptionText
        , android.widget.ImageView imageView
        , android.widget.TextView titleText
        , com.google.android.material.button.MaterialButton primaryButton
        , com.google.android.material.button.MaterialButton secondaryButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionText = descriptionText;
        this.imageView = imageView;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

}
