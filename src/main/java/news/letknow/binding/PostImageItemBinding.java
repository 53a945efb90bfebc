/*
 * Concrete binding for the image tile. It maps three child views by id into the parent's fields
 * and binds no variables, so executeBindings has nothing to set and only clears its dirty bit.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.blogs.view.images.ProgressiveJpegDrawee;

public class PostImageItemBinding extends PostImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 3. Slot 0 is the FrameLayout root, stored in mboundView0.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.remove, 2);
        sViewsWithIds.put(R.id.extraImagesCounter, 3);
    }
    // views
    private final FrameLayout mboundView0;
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public PostImageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, indices 0 to 3, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }
    @Override
    protected void executeBindings() {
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
            // Replaces the initial all-ones value with the single bit 0x1, which the next
            // executeBindings clears.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    private PostImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order: the counter from slot 3, the image
        // from slot 1 and the remove button from slot 2.
        super(bindingComponent, root, 0
            , (TextView) bindings[3], (ProgressiveJpegDrawee) bindings[1], (ImageButton) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0]
        ;
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first rebind is requested only after the root tag is set. hasPendingBindings then
        // reports true until that rebind runs.
        invalidateAll();
    }
}
