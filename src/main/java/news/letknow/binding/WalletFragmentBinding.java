/*
 * Binds a wallet screen laid out as a CoordinatorLayout whose AppBarLayout includes the wallet
 * info tile, plus a toolbar, a swipe-to-refresh layout and a container found by id. It binds no
 * expressions of its own. Each pass clears its bits and runs the included binding, and
 * invalidateAll, setLifecycleOwner and the pending check are all passed on to that included
 * binding.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import news.letknow.R;

public class WalletFragmentBinding extends SwipeRefreshToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots. Slot 1 (the AppBarLayout) includes tile_wallet_info into slot 2, which
        // becomes the WalletItemBinding2 passed to the parent.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"tile_wallet_info"}, new int[]{2}, new int[]{R.layout.tile_wallet_info});
        sViewsWithIds = new SparseIntArray();
        // The toolbar, the swipe refresh layout and the container take slots 3 to 5.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.swipeRefresh, 4);
        sViewsWithIds.put(R.id.container, 5);
    }
    // views
    private final CoordinatorLayout mboundView0;
    private final AppBarLayout mboundView1;
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): walletInfo
        flag 1 (0x2L): null
    flag mapping end*/

    public WalletFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding keeps its own lifecycle owner, so it is given the same one.
        includedToolbar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the included binding is executed. The bits taken above gate nothing here.
        ViewDataBinding.executeBindingsOn(this.includedToolbar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidation bit. The included binding is invalidated too, so both
            // bindings rerun.
            dirtyFlags = 0x2L;
        }
        includedToolbar.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the only observed field (count 1 in the private constructor):
                // the included wallet info binding.
                return onChangeWalletInfo((WalletItemBinding2) variable, fieldId);
        }
        return false;
    }
    private boolean onChangeWalletInfo(WalletItemBinding2 binding, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets 0x1 and returns true, so the base class requests a rebind. Any other
            // field id is ignored.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    private WalletFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[5], (SwipeRefreshLayout) bindings[4], (WalletItemBinding2) bindings[2]
            , (Toolbar) bindings[3]);
        this.mboundView0 = (CoordinatorLayout) bindings[0]
        ;
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppBarLayout) bindings[1]
        ;
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
