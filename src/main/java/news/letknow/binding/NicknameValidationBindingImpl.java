/*
 * Binds a nickname entry screen rooted in a CoordinatorLayout. It maps a toolbar, a text input and
 * two text views through the id table, then hands them together with the root to
 * TextInputToolbarBinding. It keeps no field of its own for the root: the parent receives slot 0
 * as an argument, and the root tag is cleared through a fresh cast. Rebinding carries no data and
 * only resets the dirty flag.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import news.letknow.R;

public class NicknameValidationBindingImpl extends TextInputToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The id table maps toolbar to slot 1, nickname to 2, constraints to 3 and
        // validationResult to 4. Slot 0 is the root, so mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.nickname, 2);
        sViewsWithIds.put(R.id.constraints, 3);
        sViewsWithIds.put(R.id.validationResult, 4);
    }
    // every binding starts out dirty
    private long mDirtyFlags = -1L;

    public NicknameValidationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NicknameValidationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's argument order differs from slot order. It takes constraints from slot 3
        // first, then the root from slot 0, then nickname, the toolbar, and validationResult from
        // slot 4.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (CoordinatorLayout) bindings[0]
            , (TextInputEditText) bindings[2]
            , (Toolbar) bindings[1]
            , (TextView) bindings[4]
            );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind, which executeBindings answers by
        // clearing the flag to 0.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
   		synchronized(this) {
   			mDirtyFlags = 0;
   		}
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
            return false;
        }
    }
}
