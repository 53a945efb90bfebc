/*
 * Concrete binding for the disappearing-messages reminder. It locates the root layout, description
 * and switch button through mapBindings, and it binds no data. Its dirty-flag cycle exists only so
 * that hasPendingBindings reports true until the first pass has run.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.R;

public class DisappearMessagesReminderBindingImpl extends DisappearMessagesReminderBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The description maps to slot 1 and the switch button to slot 2. Slot 0 is the root
     * LinearLayout, which is located by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.description, 1);
        sViewsWithIds.put(R.id.switchOff, 2);
    }

    // views
    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public DisappearMessagesReminderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * mapBindings was called with 3 slots, matching the root plus the two id-mapped views cast
     * here.
     */
    private DisappearMessagesReminderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (MaterialButton) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no views to update. A pass only resets the flags, and that reset is what turns
     * hasPendingBindings false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 1, replacing the initial -1. The value only needs to be nonzero to mark a
            // pending pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

}
