/*
 * Looks up the views of the list-with-empty-state layout by id and hands them to NoItemsBinding.
 * Otherwise it binds nothing, so its dirty-bit cycle only records a single invalidation bit and
 * clears it.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import news.letknow.R;

public class NoItemsFragmentBinding extends NoItemsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 4 of the bindings array. Slot 0 is the FrameLayout root, kept
        // in mboundView0.
        sViewsWithIds.put(R.id.recycler, 1);
        sViewsWithIds.put(R.id.noItems, 2);
        sViewsWithIds.put(R.id.noItemsIcon, 3);
        sViewsWithIds.put(R.id.noItemsText, 4);
    }
    // views
    private final FrameLayout mboundView0;
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public NoItemsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    @Override
    protected void executeBindings() {
        // Taking the bits and clearing them under the lock is the whole pass, because no
        // expressions are bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag. It keeps hasPendingBindings true until the next
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    private NoItemsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the parent's parameter order: 2 is the header, 3 the icon, 4 the text and 1
        // the recycler. A view of another type in a slot throws ClassCastException at these casts.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2], (ImageView) bindings[3], (TextView) bindings[4]
            , (RecyclerView) bindings[1]);
        this.mboundView0 = (FrameLayout) bindings[0]
        ;
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
