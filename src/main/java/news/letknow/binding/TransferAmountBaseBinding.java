/*
 * Abstract binding for a transfer screen holding the source and target wallet views, the amount
 * entry, a validation error view and a next button. Subclasses pass the views in constructor
 * order, and the fields are final references with no binding variables.
 */
package news.letknow.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.wallets.view.PaymentValidationErrorView;
import news.letknow.wallets.view.TransactionAmountView;
import news.letknow.wallets.view.WalletView;

public abstract class TransferAmountBaseBinding extends ViewDataBinding {
    public final TransactionAmountView amount;

    public final MaterialButton next;

    public final WalletView sourceWallet;

    public final WalletView targetWallet;

    public final PaymentValidationErrorView validationError;

    protected TransferAmountBaseBinding(Object bindingComponent, View root, int localFieldCount
        , TransactionAmountView amount
        , MaterialButton next
        , WalletView sourceWallet
        , WalletView targetWallet
        , PaymentValidationErrorView validationError
    ) {
        // The two WalletView parameters share a type, so only their position separates source from
        // target.
        super(bindingComponent, root, localFieldCount);
        this.amount = amount;
        this.next = next;
        this.sourceWallet = sourceWallet;
        this.targetWallet = targetWallet;
        this.validationError = validationError;
    }

}
