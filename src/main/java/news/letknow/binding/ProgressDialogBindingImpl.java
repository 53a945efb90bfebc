/*
 * Connects the cancelable progress layout's views to CancelableProgressBinding without any bound
 * data. The constructor maps three views by position and hands the cancel ImageButton and the
 * ProgressWheel to the superclass. It then clears the root tag and calls invalidateAll.
 * executeBindings only clears the dirty flags, so a rebind changes nothing on screen.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import news.letknow.R;

public class ProgressDialogBindingImpl extends CancelableProgressBinding {

    // ===========================================================
    // Views with ids
    // ===========================================================
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root FrameLayout. The wheel and the cancel button occupy slots 1 and 2.
        sViewsWithIds.put(R.id.progressWheel, 1);
        sViewsWithIds.put(R.id.cancel, 2);
    }


    // ===========================================================
    // View fields
    // ===========================================================
    private final FrameLayout rootLayout;


    // ===========================================================
    // Data binding
    // ===========================================================
    private long dirtyFlags = -1;


    // ===========================================================
    // Constructors
    // ===========================================================
    public ProgressDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 sizes the bindings array for the root and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                sIncludes, sViewsWithIds));
    }

    // ===========================================================
    // Binding methods
    // ===========================================================
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags under the lock is what makes hasPendingBindings turn false after
            // a pass. No view is updated here.
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This binding has no variables, so 0x1 is the only flag it uses, and it marks a full
            // rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }


    // ===========================================================
    // Observable callbacks
    // ===========================================================
    @SuppressWarnings("unused")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                        int fieldId) {
        // The local field count is 0, so nothing is registered and no notification can reach this
        // method.
        return false;
    }

    private ProgressDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                      Object[] bindings) {
        // The superclass takes the cancel button before the wheel, so slot 2 is passed ahead of
        // slot 1.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[2]
                , (com.pnikosis.materialishprogress.ProgressWheel) bindings[1]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // ===========================================================
    // Methods
    // ===========================================================
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
