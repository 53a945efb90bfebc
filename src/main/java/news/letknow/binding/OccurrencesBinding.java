/*
 * Binds the occurrences navigator layout to the ConversationControlsBinding fields. The public
 * constructor maps the view tree into seven slots, with slot 0 for the root LinearLayout and slots
 * 1 to 6 from the id table. The private constructor casts each slot into the parent's constructor,
 * which makes the root the contentLayout field. The layout has no variables or observed fields, so
 * the dirty flags only record whether the first rebind is still pending.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import news.letknow.R;

public class OccurrencesBinding extends ConversationControlsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // These slot numbers must agree with the indexes cast in the private constructor.
        // Reordering one without the other hands the parent a view of the wrong kind or role.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateSelector, 1);
        sViewsWithIds.put(R.id.spacer, 2);
        sViewsWithIds.put(R.id.occurrencesNavigator, 3);
        sViewsWithIds.put(R.id.previousOccurrence, 4);
        sViewsWithIds.put(R.id.occurrencesCounter, 5);
        sViewsWithIds.put(R.id.nextOccurrence, 6);
    }

    private long mDirtyFlags = -1L;

    public OccurrencesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                sIncludes, sViewsWithIds));
    }

    private OccurrencesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (LinearLayout) bindings[1],
                (ImageButton) bindings[6], (TextView) bindings[5],
                (LinearLayout) bindings[3], (ImageButton) bindings[4], (Space) bindings[2]);
        // contentLayout is bindings[0], the root, so this clears the root's mapping tag before
        // setRootTag tags it for this binding.
        this.contentLayout.setTag(null);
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
