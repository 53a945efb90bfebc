/*
 * Abstract binding base for a transaction amount layout. It exposes an amount input
 * (SuffixedEditText), fiat amount and rate texts, and a swap-currencies image as public fields.
 * Its static inflate methods inflate view_transaction_amount and return the binding that data
 * binding creates for it.
 */
package news.letknow.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import news.letknow.R;

public abstract class TransactionAmountBase extends ViewDataBinding {

    public final news.letknow.wallets.view.SuffixedEditText amountEditText;

    public final android.widget.TextView fiatAmountText;

    public final android.widget.TextView fiatRateText;

    public final android.widget.ImageView swapCurrenciesButton;

    protected TransactionAmountBase(Object _bindingComponent, View _root, int _localFieldCount
        , news.letknow.wallets.view.SuffixedEditText amountEditText
        , android.widget.TextView fiatAmountText
        , android.widget.TextView fiatRateText
        , android.widget.ImageView swapCurrenciesButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountEditText = amountEditText;
        this.fiatAmountText = fiatAmountText;
        this.fiatRateText = fiatRateText;
        this.swapCurrenciesButton = swapCurrenciesButton;
    }

    /**
     * Uses the default DataBindingComponent set in DataBindingUtil, which is null when none was
     * set.
     */
    public static news.letknow.binding.TransactionAmountBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static news.letknow.binding.TransactionAmountBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding. The cast holds only if that
        // layout's binding class extends this base, as TransactionAmountBinding does.
        return (news.letknow.binding.TransactionAmountBase)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_transaction_amount, root, attachToRoot, bindingComponent);
    }

}
