/*
 * Holds the views of a transaction header layout as public final fields. A subclass fills them
 * once through the protected constructor, and they are never reassigned. The sender and recipient
 * rows are nested bindings rather than plain views, so they are registered as children of this
 * binding.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the transaction info header: amounts, date, recipient name, the amount and status
 * icons, and the sender and recipient rows (two included WalletInfoBinding blocks).
 */
public abstract class BlogItemBinding extends ViewDataBinding {
    public final TextView cryptoAmountText;
    public final TextView fiatAmountText;
    public final WalletInfoBinding senderRow;
    public final WalletInfoBinding recipientRow;
    public final TextView recipientNameText;
    public final AppCompatImageView statusIcon;
    public final TextView dateText;
    public final TextView amountText;
    public final AppCompatImageView amountIcon;
    

    protected BlogItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cryptoAmountText, TextView fiatAmountText, WalletInfoBinding senderRow
        , WalletInfoBinding recipientRow, TextView recipientNameText, AppCompatImageView statusIcon
        , TextView dateText, TextView amountText, AppCompatImageView amountIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cryptoAmountText = cryptoAmountText;
        this.fiatAmountText = fiatAmountText;
        this.senderRow = senderRow;
        // setContainedBinding makes this binding the row's containing binding, so a rebind that
        // the row requests is passed up to this binding instead of running on its own.
        // recipientRow gets the same step two lines below.
        setContainedBinding(this.senderRow);
        this.recipientRow = recipientRow;
        setContainedBinding(this.recipientRow);
        this.recipientNameText = recipientNameText;
        this.statusIcon = statusIcon;
        this.dateText = dateText;
        this.amountText = amountText;
        this.amountIcon = amountIcon;
    
    }


}
