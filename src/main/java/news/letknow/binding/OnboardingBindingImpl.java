/*
 * Connects the onboarding screen's views to ToolbarBinding without binding any data. The
 * constructor maps four views by position and passes the coordinator root, done button, skip text
 * and toolbar to the superclass. It then calls invalidateAll. executeBindings only clears the
 * dirty flags, because no view takes a bound value.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import news.letknow.R;

public class OnboardingBindingImpl extends ToolbarBinding {

    // ===========================================================
    // Views with ids
    // ===========================================================
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id maps to its slot in the bindings array: toolbar is slot 1, skip is slot 2 and
        // done is slot 3. Slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.skip, 2);
        sViewsWithIds.put(R.id.done, 3);
    }


    // ===========================================================
    // Data binding
    // ===========================================================
    private long dirtyFlags = -1;


    // ===========================================================
    // Constructors
    // ===========================================================
    public OnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is the size of the bindings array: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    // ===========================================================
    // Binding methods
    // ===========================================================
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings report false until invalidateAll sets
            // them again.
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
            // This binding has no variables, so the full-rebind bit 0x1 is the only flag it uses.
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
        // The local field count is 0, so no observable is registered and there is nothing to react
        // to.
        return false;
    }

    private OnboardingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: the done button
        // comes from slot 3 and the skip view from slot 2.
        super(bindingComponent, root, 0
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Leaves a dirty bit so a rebind is scheduled after construction.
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
