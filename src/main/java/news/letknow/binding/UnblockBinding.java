/*
 * Binding for the blocked contact row. A two-slot map puts the unblock MaterialButton, found by
 * its id, in slot 1 for the parent and keeps slot 0 as the root LinearLayout. The layout declares
 * no variables, so setVariable accepts every id and executeBindings only clears the dirty flag
 * that hasPendingBindings reads.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.R;

@SuppressWarnings("all")
public class UnblockBinding extends BlockedContactBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The id lookup places the button at slot 1. Slot 0 is the root, hence the array size 2
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.unblock, 1);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    public UnblockBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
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
            // One bit covers the layout. The pass this schedules only clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private UnblockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super((Object) bindingComponent, root, 0
                , (MaterialButton) bindings[1] // unblock
        );
        // Sets every bit before invalidateAll narrows the flag to 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the binding tag from the root view before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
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
            // Holding the lock means a concurrent hasPendingBindings sees either the old flag or
            // zero.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
}
