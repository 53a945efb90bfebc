/*
 * Binds the shared links layout to its SharedMediaFragmentBinding base. mapBindings places the
 * root in slot 0, the refresh layout in slot 1 and the list in slot 2. The private constructor
 * passes the list and then the refresh layout upward, and keeps the root. With no variables or
 * expressions, the only moving state is the lock-guarded mDirtyFlags, set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import news.letknow.R;

/**
 * Binds the shared links list: the list inside its swipe refresh layout. It has no variables.
 */
public class SharedMediaListBindingImpl extends SharedMediaFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot numbers here must match the indexes cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // every binding starts out dirty
    private long mDirtyFlags = -1L;

    /**
     * Three slots: the root plus the two mapped ids.
     */
    public SharedMediaListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root and the views listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SharedMediaListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The list (slot 2) comes before the refresh layout (slot 1), which is the base's
        // parameter order. Swapping the indexes would throw ClassCastException.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        // The root is a FrameLayout and always sits in slot 0.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a first pass pending, so hasPendingBindings returns true until the library runs
        // executeBindings.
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
        // Checked under the lock that invalidateAll and executeBindings also hold, so the answer
        // reflects their latest write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept; true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a bit set after the reset is kept
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // no expressions: a pass only clears the flags
    }
}
