/*
 * Finds the two-factor setup views under a ConstraintLayout root through a six-slot id table and
 * passes them to TwoFactorSetupBinding. The private constructor casts each slot to its type,
 * clears the root tag and invalidates the binding. No variables or observed fields exist, so
 * executeBindings only clears the dirty flag.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.R;

public class TwoFactorSetupBindingImpl extends TwoFactorSetupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The toolbar takes slot 1, then the ae2_2fa_image, ae2_2fa_title and ae2_2fa_description
        // ids slots 2 to 4, and enable slot 5. Slot 0 is the root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ae2_2fa_image, 2);
        sViewsWithIds.put(R.id.ae2_2fa_title, 3);
        sViewsWithIds.put(R.id.ae2_2fa_description, 4);
        sViewsWithIds.put(R.id.enable, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // every binding starts out dirty
    private long mDirtyFlags = -1L;

    public TwoFactorSetupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TwoFactorSetupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is description, image, title, button, toolbar. The slots are
        // therefore read as 4, 2, 3, 5, 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (MaterialButton) bindings[5]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidating after the fields are set schedules one rebind, which leaves the flag at 0.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
   		synchronized(this) {
   			mDirtyFlags = 0;
   		}
    }

    /**
     * Returns true from construction until the first executeBindings, and again after every
     * invalidateAll.
     */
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

    /**
     * Nothing is stored because the layout has no variables; every id is answered with true.
     */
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
