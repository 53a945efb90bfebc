/*
 * Binds the transaction-detail layout to its parent fields. That layout includes the wallet-info
 * layout twice, inside two frame containers. The binding forwards lifecycle owner, invalidation,
 * pending-state checks and bind passes to the two nested rows, senderRow and recipientRow.
 * onFieldChange maps local field 0 to dirty bit 1 and field 1 to bit 2, and invalidateAll uses bit
 * 4. Apart from clearing flags, the bind pass only runs the nested rows' passes.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import news.letknow.R;

public class TransactionDetailBinding extends BlogItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final FrameLayout walletFromContainer;
    private final FrameLayout walletToContainer;
    private long dirtyFlags;

    static {
        // Twelve slots: the root at 0, the two containers at 1 and 2, the nested wallet-info
        // bindings at 3 and 4, and the ids at 5 to 11. Each setIncludes call places one include
        // inside the container at index 1 or 2 and stores its binding at slot 3 or 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"partial_activity_transaction_info_wallet_info"}, new int[]{3}, new int[]{R.layout.partial_activity_transaction_info_wallet_info});
        sIncludes.setIncludes(2, new String[]{"partial_activity_transaction_info_wallet_info"}, new int[]{4}, new int[]{R.layout.partial_activity_transaction_info_wallet_info});
        sViewsWithIds = new SparseIntArray();
        // The type icon, type, time, status, amount, fiat amount and comment take slots 5 to 11 in
        // that order.
        sViewsWithIds.put(R.id.transactionTypeIcon, 5);
        sViewsWithIds.put(R.id.transactionType, 6);
        sViewsWithIds.put(R.id.transactionTime, 7);
        sViewsWithIds.put(R.id.transactionStatus, 8);
        sViewsWithIds.put(R.id.amount, 9);
        sViewsWithIds.put(R.id.fiatAmount, 10);
        sViewsWithIds.put(R.id.transactionComment, 11);
    }

    public TransactionDetailBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, sIncludes, sViewsWithIds));
    }

    private boolean onWalletToChanged(WalletInfoBinding arg, int variableId) {
        // Only field id 0 counts here. Returning true sets bit 2, and ViewDataBinding then
        // requests a rebind.
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
            return true;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both nested rows, so all three bindings observe under one
        // lifecycle.
        this.senderRow.setLifecycleOwner(lifecycleOwner);
        this.recipientRow.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs each nested row's pending pass even when this binding's own flags were 0, because
        // the rows keep separate dirty state.
        ViewDataBinding.executeBindingsOn(this.senderRow);
        ViewDataBinding.executeBindingsOn(this.recipientRow);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The lock is released before the nested rows are asked. The result is true if this
        // binding or either row has work queued.
        if (this.senderRow.hasPendingBindings()) {
            return true;
        } else if (this.recipientRow.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks a full refresh of this binding; each nested row is then invalidated on
            // its own before this pass is queued.
            this.dirtyFlags = 4;
        }
        this.senderRow.invalidateAll();
        this.recipientRow.invalidateAll();
        requestRebind();
    }

    private TransactionDetailBinding(DataBindingComponent component, View root, Object[] views) {
        // The third argument of 2 matches the two local field ids that onFieldChange handles.
        // Slots are passed as amount 9, fiat amount 10, the nested bindings 3 and 4, comment 11,
        // status 8, time 7, type 6 and type icon 5.
        super(component, root, 2, (TextView) views[9], (TextView) views[10], (WalletInfoBinding) views[3], (WalletInfoBinding) views[4], (TextView) views[11], (AppCompatImageView) views[8], (TextView) views[7], (TextView) views[6], (AppCompatImageView) views[5]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        // Neither container is exposed; each is kept only so its binding tag can be cleared.
        this.walletFromContainer = (FrameLayout) views[1];
        this.walletFromContainer.setTag(null);
        this.walletToContainer = (FrameLayout) views[2];
        this.walletToContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 and 1 route to the handlers for the two nested bindings; any other id
        // reports no change.
        switch (localFieldId) {
            case 0:
                return onWalletFromChanged((WalletInfoBinding) object, fieldId);
            case 1:
                return onWalletToChanged((WalletInfoBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onWalletFromChanged(WalletInfoBinding arg, int variableId) {
        // Same rule as the handler for field 1, but it sets bit 1.
        if (variableId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every id and stores nothing.
        return true;
    }
}
