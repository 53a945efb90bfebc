/*
 * Abstract binding for a wallet details screen. It exposes the title, amount and fee texts, the
 * source and target WalletView, the confirm button and the toolbar as public final fields. No
 * variables are declared, so screen code fills these views directly. The constructor stores each
 * reference a subclass passes.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.wallets.view.WalletView;

public abstract class WalletDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final MaterialButton confirm;
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView fee;
    @NonNull
    public final WalletView sourceWallet;
    @NonNull
    public final WalletView targetWallet;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Subclasses must keep this order: title, confirm, amount, fee, source, target, toolbar.
     * title, amount and fee are all TextView, so a swap there would still compile.
     */
    protected WalletDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView title, MaterialButton confirm, TextView amount
        , TextView fee, WalletView sourceWallet, WalletView targetWallet
        , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.confirm = confirm;
        this.amount = amount;
        this.fee = fee;
        this.sourceWallet = sourceWallet;
        this.targetWallet = targetWallet;
        this.toolbar = toolbar;
    }
}
