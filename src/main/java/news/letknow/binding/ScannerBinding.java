/*
 * Binds the scanner layout of toolbar, title, state text and camera view to the camera-fragment
 * parent binding. The static table gives the toolbar slot 1, the title slot 2, the state label
 * slot 3 and the camera view slot 4. mapBindings fills a five-slot array, and slot 0 is kept as
 * the coordinator root. The constructor reorders the slots for the parent and invalidates all. No
 * variables exist, so each pass only resets the dirty flag.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.view.camera.CameraView;

public class ScannerBinding extends CameraFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout rootLayout;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers here must match the casts in the private constructor; a mismatch fails with
        // a ClassCastException there.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.currentState, 3);
        sViewsWithIds.put(R.id.scanner, 4);
    }

    public ScannerBinding(DataBindingComponent component, View root) {
        // The size of 5 is the root plus the four mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, sIncludes, sViewsWithIds));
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
            // Marks the single dirty bit and then schedules the pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private ScannerBinding(DataBindingComponent component, View root, Object[] views) {
        // The parent takes the state text, camera view, title and toolbar in that order, so the
        // slots are 3, 4, 2 and 1.
        super(component, root, 0, (TextView) views[3], (CameraView) views[4], (TextView) views[2], (Toolbar) views[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (CoordinatorLayout) views[0];
        // Clears the root's marker before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ensures one pass runs after construction.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
