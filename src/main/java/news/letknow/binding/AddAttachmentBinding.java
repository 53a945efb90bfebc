/*
 * Connects the attachment screen's layout to the app-bar, toolbar and button fields of its parent
 * binding. A static table assigns view ids to array slots, and the public constructor has
 * ViewDataBinding.mapBindings fill a four-slot view array from it. The private constructor then
 * hands the slots to the superclass and keeps slot 0 as the coordinator root. No variables are
 * bound, so a bind pass only clears the dirty flag.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import news.letknow.R;

public class AddAttachmentBinding extends AppBarToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout rootLayout;
    private long dirtyFlags;

    static {
        sIncludes = null;
        // Keys are view ids and values are indices into the array mapBindings returns. Index 0 is
        // absent from the table and is read below as the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vAppBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.add_attachment, 3);
    }

    public AddAttachmentBinding(DataBindingComponent component, View root) {
        // The size of 4 covers the root plus the three mapped views; a larger id value in the
        // table would fall outside the array.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class uses. hasPendingBindings stays true from here
            // until executeBindings resets the flags to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private AddAttachmentBinding(DataBindingComponent component, View root, Object[] views) {
        // The slot order must match the static table: 3 is the add button, 2 the toolbar and 1 the
        // app bar.
        super(component, root, 0, (ImageButton) views[3], (Toolbar) views[2], (AppBarLayout) views[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (CoordinatorLayout) views[0];
        // Clearing the root's tag removes the marker mapBindings read. setRootTag then attaches
        // this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ends construction fully invalidated, so the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every id as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
