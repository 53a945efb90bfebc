/*
 * Concrete binding for a media item layout. mapBindings finds the thumbnail, play overlay, edit
 * and remove views by id, and the constructor passes them to MediaItemBindingBase. The root
 * FrameLayout stays here. No expressions or variables are bound, so the dirty flag only tracks
 * whether a rebind was requested, and executeBindings just clears it. Callers work with the views
 * through what the base class stores.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;

public class MediaItemBinding extends MediaItemBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 index the array from mapBindings. Slot 0 is the root, so 5 slots are
        // requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.playOverlay, 2);
        sViewsWithIds.put(R.id.edit, 3);
        sViewsWithIds.put(R.id.remove, 4);
    }
    @NonNull
    private final FrameLayout rootLayout;

    public MediaItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are passed in the order 3, 2, 4, 1, that is edit, play overlay, remove and thumbnail,
     * each cast to its widget type.
     */
    private MediaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[3]
            , (FrameLayout) bindings[2]
            , (AppCompatImageButton) bindings[4]
            , (ImageView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Only bit 1 is used. The constructor's invalidateAll overwrites the all-ones start value.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock is enough to make hasPendingBindings report
        // false.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        // Marks a rebind as pending, then asks the base class to schedule executeBindings.
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
