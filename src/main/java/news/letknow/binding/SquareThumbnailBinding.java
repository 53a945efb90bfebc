/*
 * Binds a layout whose SquareFrameLayout root holds a thumbnail and a checkbox, and passes both to
 * SharedMediaItemBinding. Nothing is bound from variables, so a rebind only clears the dirty flag.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.view.SquareFrameLayout;
import news.letknow.view.ThumbnailView;

public class SquareThumbnailBinding extends SharedMediaItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 1);
        // The thumbnail takes slot 1 and the checkbox slot 2; with the root at slot 0, the array
        // needs 3 entries.
        sViewsWithIds.put(R.id.checkbox, 2);
    }

    private final SquareFrameLayout rootLayout;
    private long mDirtyFlags;

    public SquareThumbnailBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SquareThumbnailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The base constructor takes the CheckBox before the ThumbnailView, the reverse of slot
        // order, so the indices read 2 and then 1.
        super(bindingComponent, root, 0, (CheckBox) bindings[2], (ThumbnailView) bindings[1]);
        this.mDirtyFlags = -1L;
        // The root must be a SquareFrameLayout, or this cast throws.
        this.rootLayout = (SquareFrameLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing the flag under the lock makes hasPendingBindings return false once this
            // pass has started.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Returns true for every id and stores nothing.
        return true;
    }
}
