/*
 * Extends ViewDataBinding directly for a layout that holds only a root. mapBindings fills one
 * slot, and the constructor keeps that root and requests a first pass. A single dirty bit, guarded
 * by the instance lock, is cleared by executeBindings and read by hasPendingBindings.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the conversation menu dialog, reached through its root only.
 */
public class ProfileSettingsBinding extends ViewDataBinding {

    /**
     * Both tables are null, so mapBindings collects just the root into slot 0.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final LinearLayout mboundView0;
    // every binding starts out dirty
    private long mDirtyFlags = -1L;

    public ProfileSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 1 slot: the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ProfileSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag before setRootTag lets DataBindingUtil look this binding up from
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings write under, so a
            // bit set on another thread is seen here.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Returns false for every id, so a caller sees every variable as rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // the layout has no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // After this, hasPendingBindings stays false until invalidateAll sets the bit again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // no expressions: a pass only clears the flags
    }
}
