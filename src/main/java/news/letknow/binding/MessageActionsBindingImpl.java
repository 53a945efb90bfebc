/*
 * Finds the message action views in an inflated tree rooted in a NestedScrollView and passes them,
 * cast to their types, to MessageActionsBinding. The public constructor collects views into a
 * twelve-slot array through the id table. The private constructor hands those slots to the parent
 * in the parent's parameter order, tags the root and invalidates the binding. With no variables or
 * observed fields, rebinding only resets the dirty flag.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.view.VectorCompoundDrawableTextView;

public class MessageActionsBindingImpl extends MessageActionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow this table, not the parent's parameter order. For example, star sits
        // in slot 1 yet is the last constructor argument, while copy sits in slot 8 yet comes
        // first.
        sViewsWithIds.put(R.id.star, 1);
        sViewsWithIds.put(R.id.forward, 2);
        sViewsWithIds.put(R.id.resend, 3);
        sViewsWithIds.put(R.id.edit, 4);
        sViewsWithIds.put(R.id.delete, 5);
        sViewsWithIds.put(R.id.saveAttachments, 6);
        sViewsWithIds.put(R.id.copyContainer, 7);
        sViewsWithIds.put(R.id.copy, 8);
        sViewsWithIds.put(R.id.reply, 9);
        sViewsWithIds.put(R.id.details, 10);
        sViewsWithIds.put(R.id.enterMultiselectMode, 11);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;
    // every binding starts out dirty
    private long mDirtyFlags = -1L;

    public MessageActionsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover the root at slot 0 plus the eleven ids mapped above to slots 1
        // through 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MessageActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot its id was mapped to. For example, delete is the third
        // parameter and takes bindings[5] because R.id.delete was put at 5.
        super(bindingComponent, root, 0
            , (VectorCompoundDrawableTextView) bindings[8]
            , (LinearLayout) bindings[7]
            , (VectorCompoundDrawableTextView) bindings[5]
            , (VectorCompoundDrawableTextView) bindings[10]
            , (VectorCompoundDrawableTextView) bindings[4]
            , (VectorCompoundDrawableTextView) bindings[11]
            , (VectorCompoundDrawableTextView) bindings[2]
            , (VectorCompoundDrawableTextView) bindings[9]
            , (VectorCompoundDrawableTextView) bindings[3]
            , (VectorCompoundDrawableTextView) bindings[6]
            , (VectorCompoundDrawableTextView) bindings[1]
            );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, after every field is set, so the rebind it requests sees a
        // complete binding.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
   		synchronized(this) {
   			// No view values are pushed here because the layout binds no expressions; the only
   			// work is resetting the dirty state.
   			mDirtyFlags = 0;
   		}
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Reports pending work while the flag is non-zero. The flag is -1 at construction,
                // 1 after invalidateAll and 0 once executeBindings has run.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so nothing is stored, and the call reports true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
            // No observable fields are registered, so no field change ever leads to a rebind.
            return false;
        }
    }
}
