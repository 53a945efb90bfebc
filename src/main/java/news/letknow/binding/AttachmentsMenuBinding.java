/*
 * Binds the attachments menu layout, a LinearLayout root holding eight child views, to the
 * AttachmentsPanelBinding fields. The public constructor lets ViewDataBinding.mapBindings collect
 * the views into a nine-slot array, with slot 0 for the root and slots 1 to 8 from the id table.
 * The private constructor then casts each slot into the parent's constructor. The layout has no
 * variables or observed fields, so the dirty-flag methods only track whether the first rebind has
 * run.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import news.letknow.R;

public class AttachmentsMenuBinding extends AttachmentsPanelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id maps to its slot in the bindings array. If a slot number changes here, the cast
        // at that index in the private constructor must change with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emoji, 1);
        sViewsWithIds.put(R.id.spacerAfterEmojisItem, 2);
        sViewsWithIds.put(R.id.camera, 3);
        sViewsWithIds.put(R.id.attachments, 4);
        sViewsWithIds.put(R.id.location, 5);
        sViewsWithIds.put(R.id.shareContacts, 6);
        sViewsWithIds.put(R.id.spacerBeforePaymentItem, 7);
        sViewsWithIds.put(R.id.payment, 8);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    public AttachmentsMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9,
                sIncludes, sViewsWithIds));
    }

    private AttachmentsMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[4], (ImageButton) bindings[3],
                (ImageButton) bindings[1], (ImageButton) bindings[5], (ImageButton) bindings[8],
                (ImageButton) bindings[6], (Space) bindings[2], (Space) bindings[7]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the mapping step used to find the root, before setRootTag tags the root
        // for this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            default:
                return false;
        }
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, so callers see success for variables this layout does
        // not have.
        return true;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
