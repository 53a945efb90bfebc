/*
 * Binding for the wallets screen. An id map places eight views in slots 1 to 8 of a nine-slot
 * array: the toolbar, wallet containers and texts, the shared wallets list, the empty-state close
 * button and the no-connection view. The private constructor hands these to the parent class by
 * name, and slot 0 stays here as the root LinearLayout. No variables are bound, so the dirty flag
 * only drives hasPendingBindings and rebind scheduling.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import news.letknow.R;
import news.letknow.view.NoInternetConnectionView;

@SuppressWarnings("all")
public class WalletsBinding extends NoInternetListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are indexes into the array that mapBindings returns. Slot 0 is the root, so
        // the array size passed below (9) must stay one above the largest slot (8).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.walletsContainer, 2);
        sViewsWithIds.put(R.id.walletsInfoTitle, 3);
        sViewsWithIds.put(R.id.sharedWallets, 4);
        sViewsWithIds.put(R.id.noSharedWalletsContainer, 5);
        sViewsWithIds.put(R.id.noSharedWalletsText, 6);
        sViewsWithIds.put(R.id.noSharedWalletsClose, 7);
        sViewsWithIds.put(R.id.noInternetConnection, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    public WalletsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit, since nothing is tracked per variable.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private WalletsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example,
        // noInternetConnection is slot 8 but goes first, and toolbar is slot 1 but goes sixth.
        super((Object) bindingComponent, root, 0
                , (NoInternetConnectionView) bindings[8] // noInternetConnection
                , (MaterialButton) bindings[7] // noSharedWalletsClose
        , (LinearLayout) bindings[5] // noSharedWalletsContainer
        , (TextView) bindings[6] // noSharedWalletsText
        , (RecyclerView) bindings[4] // sharedWallets
        , (Toolbar) bindings[1] // toolbar
        , (LinearLayout) bindings[2] // walletsContainer
        , (TextView) bindings[3] // walletsInfoTitle
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's binding tag and then calling setRootTag lets
        // DataBindingUtil.getBinding return this instance for the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id, including ids this layout lacks.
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
            // Only the flag is consumed. The views keep whatever callers set on them directly.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
}
