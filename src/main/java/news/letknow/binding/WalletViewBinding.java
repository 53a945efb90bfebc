/*
 * Holds the receive screen's views as found by a generated subclass: the wallet view, the QR
 * image, the address text and the copy button. Each is handed in by the subclass constructor and
 * kept as a public final field.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import news.letknow.view.VectorCompoundDrawableTextView;
import news.letknow.wallets.view.WalletView;

/**
 * Base for the receive screen: the wallet, its QR code, its address and the copy button.
 */
public abstract class WalletViewBinding extends ViewDataBinding {
    @NonNull
    public final VectorCompoundDrawableTextView copyToClipboard;
    @NonNull
    public final ImageView qrCode;
    @NonNull
    public final WalletView wallet;
    @NonNull
    public final TextView walletAddress;

    protected WalletViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VectorCompoundDrawableTextView copyToClipboard, ImageView qrCode, WalletView wallet
        , TextView walletAddress) {
        // The local field count tells the base how many observable fields the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.copyToClipboard = copyToClipboard;
        this.qrCode = qrCode;
        this.wallet = wallet;
        this.walletAddress = walletAddress;
    }
}
