/*
 * Concrete binding for the wallet amount layout. mapBindings fills a nine-slot array by view id.
 * The eight mapped views go to the abstract parent, and slot 0 stays here as the root
 * LinearLayout. With no bound expressions or variables, executeBindings only resets the pending
 * flag that invalidateAll sets.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.R;
import news.letknow.view.TextInputLayoutEx;
import news.letknow.wallets.view.WalletView;

public class WalletAmountBindingImpl extends WalletAmountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 are assigned in the order listed. The array size 9 passed below adds slot 0
        // for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.amount, 2);
        sViewsWithIds.put(R.id.fiatAmount, 3);
        sViewsWithIds.put(R.id.sourceWallet, 4);
        sViewsWithIds.put(R.id.targetWallet, 5);
        sViewsWithIds.put(R.id.comment, 6);
        sViewsWithIds.put(R.id.commentLengthCounter, 7);
        sViewsWithIds.put(R.id.confirm, 8);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public WalletAmountBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The parent's parameter order differs from slot order, so each cast pairs a slot with its
     * field. Slot 2 is amount and slot 3 is fiatAmount; both are TextView, so a wrong slot would
     * not fail the cast.
     */
    private WalletAmountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextInputLayoutEx) bindings[6]
            , (TextView) bindings[7]
            , (MaterialButton) bindings[8]
            , (TextView) bindings[3]
            , (WalletView) bindings[4]
            , (WalletView) bindings[5]
            , (Toolbar) bindings[1]
            );
        // The root is not one of the id-mapped views. It comes from slot 0 and has its tag cleared
        // like the other mapped views.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * The single bit 1 marks a pending rebind. invalidateAll in the constructor overwrites the -1
     * start value.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // Clearing under the lock lets hasPendingBindings, which reads under the same lock, see
        // the reset.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        // Marks a rebind as pending; requestRebind then schedules executeBindings.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
