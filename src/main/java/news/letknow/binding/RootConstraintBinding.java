/*
 * Binding for a layout whose only bound view is a ConstraintLayout root. One slot is mapped, the
 * root's binding tag is cleared, and the root is tagged with this binding. With no variables,
 * setVariable accepts every id and executeBindings only clears the dirty flag. That flag exists so
 * hasPendingBindings and rebind scheduling follow the usual ViewDataBinding contract.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("all")
public class RootConstraintBinding extends SimpleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    public RootConstraintBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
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
            // One bit covers the whole layout. Any nonzero value makes hasPendingBindings return
            // true.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private RootConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing besides the root goes to the parent class.
        super((Object) bindingComponent, root, 0
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks a pass as pending right after construction, and that pass only clears the flag.
        invalidateAll();
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Accepts every id, though none is handled.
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
            // Clearing under the same lock that hasPendingBindings takes keeps the two consistent
            // across threads.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
}
