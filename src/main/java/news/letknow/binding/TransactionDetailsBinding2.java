/*
 * Concrete binding for a transaction details screen. Apart from the root and the content card, it
 * binds no data itself. Its work goes to an included header binding: it forwards the lifecycle
 * owner, executes the header's pending bindings, and counts the header's pending state and
 * invalidation as its own. The header is observed as local field 0.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import news.letknow.R;
import news.letknow.view.NoInternetConnectionView;
import news.letknow.wallets.view.TransactionDetailsView;

public class TransactionDetailsBinding2 extends TransactionDetailsBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    /**
     * Slots 3 to 12 are the views with ids, slot 0 is the root and slot 1 is the content card.
     * mapBindings is called with 13 slots to cover them all.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the view in slot 1 contains an include of
        // partial_activity_transaction_info_header. The include's binding is placed in slot 2.
        sIncludes.setIncludes(1, new String[]{"partial_activity_transaction_info_header"},
                new int[]{2}, new int[]{R.layout.partial_activity_transaction_info_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.loadingIndicator, 4);
        sViewsWithIds.put(R.id.noInternetConnection, 5);
        sViewsWithIds.put(R.id.contentContainer, 6);
        sViewsWithIds.put(R.id.blockHash, 7);
        sViewsWithIds.put(R.id.transactionHash, 8);
        sViewsWithIds.put(R.id.serviceFee, 9);
        sViewsWithIds.put(R.id.bitcoinFee, 10);
        sViewsWithIds.put(R.id.totalFeePaid, 11);
        sViewsWithIds.put(R.id.totalPaid, 12);
    }

    // status bit flags
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final CardView contentCard;

    public TransactionDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private TransactionDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 is the header. Each cast takes the slot set in sViewsWithIds: for
        // example, bindings[10] is the view with id bitcoinFee and bindings[8] is the one with id
        // transactionHash.
        super(bindingComponent, root, 1, (TransactionDetailsView) bindings[10],
                (TransactionDetailsView) bindings[7],
                (ScrollView) bindings[6],
                (BlogItemBinding) bindings[2],
                (ProgressBar) bindings[4],
                (NoInternetConnectionView) bindings[5],
                (TransactionDetailsView) bindings[9],
                (Toolbar) bindings[3],
                (TransactionDetailsView) bindings[11],
                (TransactionDetailsView) bindings[12],
                (TransactionDetailsView) bindings[8]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentCard = (CardView) bindings[1];
        this.contentCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same lifecycle owner, so anything it observes follows this screen's
        // lifecycle.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        // This binding's own flags are only cleared. The actual view updates happen in the header
        // binding.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is released before the header is queried, so the header's check runs without
        // this object's lock held.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The header is invalidated too, so one call refreshes the whole screen.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((BlogItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onHeaderChanged(BlogItemBinding include_header, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks bit 1 dirty and reports the change. Any other field id is ignored
            // and returns false.
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }
}
