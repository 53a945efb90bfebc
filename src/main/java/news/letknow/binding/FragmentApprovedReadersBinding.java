/*
 * Binds the approved readers layout: the root FrameLayout plus a refresh layout, a list, an
 * empty-state text and a container, which are handed to ReadersListBinding2 by slot. The only
 * variable, id 15, takes an ApprovedReadersPresenter that is stored in the inherited viewModel
 * field. The dirty flags go through the usual cycle of set, request rebind, then take and clear,
 * but no pass writes to any view.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import news.letknow.R;
import news.letknow.blogs.feature.readers.myreaders.presenter.ApprovedReadersPresenter;

/**
 * Binds the approved readers tab. The view model is stored for the screen; no expression reads
 * it.
 */
public class FragmentApprovedReadersBinding extends ReadersListBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.list, 2);
        sViewsWithIds.put(R.id.emptyText, 3);
        sViewsWithIds.put(R.id.container, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // every binding starts out dirty
    private long mDirtyFlags = -1L;

    public FragmentApprovedReadersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root and the views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentApprovedReadersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order here follows the superclass constructor's parameters, not the id numbering:
        // list, empty text, container, then refresh layout.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[4]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2; executeBindings reads no bit, so any nonzero value only keeps
            // hasPendingBindings true until the next pass.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the id of the viewModel variable.
        if (15 == variableId) {
            // Any other object type throws ClassCastException; null is stored as given.
            setViewModel((ApprovedReadersPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ApprovedReadersPresenter ViewModel) {
        // Only stores the presenter: no flag is set, no rebind is requested and no property change
        // is sent, so hasPendingBindings is unaffected.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and cleared under the lock; the snapshot is unused because no view depends on
            // it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // no expressions: a pass only clears the flags
    }
}
