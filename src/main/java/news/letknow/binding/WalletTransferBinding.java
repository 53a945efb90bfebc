/*
 * Concrete binding for a wallet transfer layout. It locates the toolbar, amount and fiat texts,
 * source and target wallet views, message and confirm button by id, and the root by tag. It binds
 * no data. Its flags only record whether the first pass has run.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.R;
import news.letknow.wallets.view.WalletView;

public class WalletTransferBinding extends WalletDetailsBinding {
    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The seven ids map to slots 1 to 7, and the root takes slot 0. That gives the 8 slots
     * requested from mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.amount, 2);
        sViewsWithIds.put(R.id.fiatAmount, 3);
        sViewsWithIds.put(R.id.sourceWallet, 4);
        sViewsWithIds.put(R.id.targetWallet, 5);
        sViewsWithIds.put(R.id.message, 6);
        sViewsWithIds.put(R.id.confirm, 7);
    }

    // status bit flags
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    public WalletTransferBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * The arguments follow the superclass parameter order, not slot order: bindings[2] is the view
     * with id amount, bindings[7] is the confirm button and bindings[1] is the toolbar.
     */
    private WalletTransferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView)bindings[2], (MaterialButton)bindings[7], (TextView)bindings[3],
                (TextView)bindings[6],
                (WalletView)bindings[4],
                (WalletView)bindings[5],
                (Toolbar)bindings[1]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    /**
     * With nothing to bind, a pass only clears the flags, which makes hasPendingBindings return
     * false afterwards.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 1, replacing the initial -1. Any nonzero value marks a pending pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Nothing is observed, so no field change ever requires a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
