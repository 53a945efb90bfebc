/*
 * Binding for the wallets list layout. Views with the ids fwls_wallets_list, noWallets and
 * noInternetConnection go into slots 1 to 3 of a four-slot array and are handed to the parent,
 * while slot 0 stays here as the root FrameLayout. No variables exist, so the only state is the
 * dirty flag, which hasPendingBindings reads and executeBindings clears.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import news.letknow.R;
import news.letknow.view.NoInternetConnectionView;
import news.letknow.wallets.view.NoWalletsView;

@SuppressWarnings("all")
public class WalletsListBinding3 extends WalletsListBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The view with id fwls_wallets_list becomes the parent's walletsList field. The array
        // size 4 below must exceed the largest slot, 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fwls_wallets_list, 1);
        sViewsWithIds.put(R.id.noWallets, 2);
        sViewsWithIds.put(R.id.noInternetConnection, 3);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    public WalletsListBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit for the whole layout.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private WalletsListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes second and slot 2 third, to match the parent's parameter order.
        super((Object) bindingComponent, root, 0
                , (RecyclerView) bindings[1] // walletsList
        , (NoInternetConnectionView) bindings[3] // noInternetConnection
        , (NoWalletsView) bindings[2] // noWallets
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's binding tag is cleared before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules a first pass, which only clears the flag.
        invalidateAll();
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int bindingDirtyFlag, Object currentUser, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flag under the lock is all a pass does here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
}
