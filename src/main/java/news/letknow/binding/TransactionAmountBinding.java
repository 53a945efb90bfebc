/*
 * Concrete binding for the transaction amount layout: it finds four views by resource id, hands
 * them to TransactionAmountBase, and binds no data. The constructor schedules one rebind through
 * invalidateAll; that pass clears the dirty flag and writes nothing.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;

public class TransactionAmountBinding extends TransactionAmountBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Resource ids map to slots 1 to 4 (fiatRate 1, amount 2, swapCurrencies 3, fiatAmount 4);
        // slot 0 of the five-slot array is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fiatRate, 1);
        sViewsWithIds.put(R.id.amount, 2);
        sViewsWithIds.put(R.id.swapCurrencies, 3);
        sViewsWithIds.put(R.id.fiatAmount, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public TransactionAmountBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TransactionAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to the base constructor's order: bindings[2] amount, [4] fiatAmount,
        // [1] fiatRate, [3] swapCurrencies.
        super(bindingComponent, root, 0
            , (news.letknow.wallets.view.SuffixedEditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once the view is held in rootLayout; setRootTag then ties this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the same lock as invalidateAll, so a concurrent
        // invalidation is either seen here or left pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
