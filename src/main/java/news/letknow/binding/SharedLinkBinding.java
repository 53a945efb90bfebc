/*
 * Binding whose layout root is itself the link view. The single mapped slot goes to the parent as
 * linkView, so no separate root field is kept. There are no variables: the dirty flag only serves
 * hasPendingBindings and rebind scheduling, and executeBindings clears it.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.letknow.view.ConversationSharedLinkView;

@SuppressWarnings("all")
public class SharedLinkBinding extends ConversationSharedLinkItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // runtime
    private long mDirtyFlags = -1L;

    public SharedLinkBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, which is both the root and linkView.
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
            // A single bit for the whole layout, since nothing is bound per variable.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private SharedLinkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the parent, which owns the linkView field.
        super((Object) bindingComponent, root, 0
                , (ConversationSharedLinkView) bindings[0] // linkView
        );
        this.mDirtyFlags = -1L;
        // linkView is the root view, so its binding tag is cleared through the inherited field
        // before setRootTag stores this binding on it.
        this.linkView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for any id, although none is handled.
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
        // Read and clear under the lock. No view changes follow.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
}
