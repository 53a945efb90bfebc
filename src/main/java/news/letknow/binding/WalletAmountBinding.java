/*
 * Abstract binding for a wallet amount entry screen. It exposes the amount and fiat amount texts,
 * the comment input with its length counter, the confirm button, the source and target WalletView
 * and the toolbar as public final fields. No variables are declared, so screen code fills and
 * reads these views directly. The constructor only stores the references a subclass passes in.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.view.TextInputLayoutEx;
import news.letknow.wallets.view.WalletView;

public abstract class WalletAmountBinding extends ViewDataBinding {
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextInputLayoutEx comment;
    @NonNull
    public final TextView commentLengthCounter;
    @NonNull
    public final MaterialButton confirm;
    @NonNull
    public final TextView fiatAmount;
    @NonNull
    public final WalletView sourceWallet;
    @NonNull
    public final WalletView targetWallet;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Subclasses must keep this order: amount, comment, counter, confirm, fiat amount, source,
     * target, toolbar. Swapping two views of the same type, such as amount and fiatAmount, would
     * compile but wire the wrong views.
     */
    protected WalletAmountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView amount, TextInputLayoutEx comment, TextView commentLengthCounter
        , MaterialButton confirm, TextView fiatAmount, WalletView sourceWallet
        , WalletView targetWallet, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.comment = comment;
        this.commentLengthCounter = commentLengthCounter;
        this.confirm = confirm;
        this.fiatAmount = fiatAmount;
        this.sourceWallet = sourceWallet;
        this.targetWallet = targetWallet;
        this.toolbar = toolbar;
    }
}
