/*
 * Abstract binding for a wallet payment screen. It exposes the amount and fiat amount texts, an
 * invoice message with its container, the next button, the source and target WalletView, the
 * toolbar and a PaymentValidationErrorView. No variables are declared, so screen code drives these
 * views directly through the public final fields. The constructor stores each reference unchanged.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.wallets.view.PaymentValidationErrorView;
import news.letknow.wallets.view.WalletView;

public abstract class WalletPaymentBinding extends ViewDataBinding {
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView fiatAmount;
    @NonNull
    public final TextView invoiceMessage;
    @NonNull
    public final LinearLayout invoiceMessageContainer;
    @NonNull
    public final MaterialButton next;
    @NonNull
    public final WalletView sourceWallet;
    @NonNull
    public final WalletView targetWallet;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final PaymentValidationErrorView validationError;
    /**
     * The order is fixed: amount, fiatAmount, invoiceMessage, invoiceMessageContainer, next,
     * source, target, toolbar, validationError. The three TextViews and the two WalletViews can be
     * swapped without a compile error, so subclasses must match it exactly.
     */
    protected WalletPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView amount, TextView fiatAmount, TextView invoiceMessage
        , LinearLayout invoiceMessageContainer, MaterialButton next, WalletView sourceWallet
        , WalletView targetWallet, Toolbar toolbar, PaymentValidationErrorView validationError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amount = amount;
        this.fiatAmount = fiatAmount;
        this.invoiceMessage = invoiceMessage;
        this.invoiceMessageContainer = invoiceMessageContainer;
        this.next = next;
        this.sourceWallet = sourceWallet;
        this.targetWallet = targetWallet;
        this.toolbar = toolbar;
        this.validationError = validationError;
    }
}
