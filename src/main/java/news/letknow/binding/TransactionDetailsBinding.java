/*
 * Abstract binding for a transaction details screen. It exposes the toolbar, a scrolling content
 * area, progress and no-internet views, TransactionDetailsView rows for sender, recipient, amount,
 * fee, status and date, and a nested BlogItemBinding. The constructor stores every reference it
 * receives and registers the nested binding as contained. That way, executing this binding's
 * pending bindings also runs those of the nested layout.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import news.letknow.view.NoInternetConnectionView;
import news.letknow.wallets.view.TransactionDetailsView;

public abstract class TransactionDetailsBinding extends ViewDataBinding {
    @NonNull
    public final TransactionDetailsView senderDetails;
    @NonNull
    public final TransactionDetailsView recipientDetails;
    @NonNull
    public final ScrollView contentScroll;
    /**
     * Binding of an included layout rather than a plain view. Its own views are reached through
     * its fields.
     */
    @NonNull
    public final BlogItemBinding includedBinding;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final NoInternetConnectionView noInternetView;
    @NonNull
    public final TransactionDetailsView feeDetails;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TransactionDetailsView amountDetails;
    @NonNull
    public final TransactionDetailsView statusDetails;
    @NonNull
    public final TransactionDetailsView dateDetails;
    /**
     * Parameter order is fixed and does not match field declaration order. Subclasses must pass
     * the six TransactionDetailsView rows in exactly this order, since a swap between them would
     * still compile.
     */
    protected TransactionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TransactionDetailsView senderDetails, TransactionDetailsView recipientDetails
        , ScrollView contentScroll, BlogItemBinding includedBinding, ProgressBar progressBar
        , NoInternetConnectionView noInternetView, TransactionDetailsView feeDetails
        , Toolbar toolbar, TransactionDetailsView amountDetails
        , TransactionDetailsView statusDetails, TransactionDetailsView dateDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.senderDetails = senderDetails;
        this.recipientDetails = recipientDetails;
        this.contentScroll = contentScroll;
        this.includedBinding = includedBinding;
        // Runs after the field is assigned. It links the nested binding to this one so that
        // pending nested bindings execute together with this binding's.
        setContainedBinding(this.includedBinding);
        this.progressBar = progressBar;
        this.noInternetView = noInternetView;
        this.feeDetails = feeDetails;
        this.toolbar = toolbar;
        this.amountDetails = amountDetails;
        this.statusDetails = statusDetails;
        this.dateDetails = dateDetails;
    }
}
