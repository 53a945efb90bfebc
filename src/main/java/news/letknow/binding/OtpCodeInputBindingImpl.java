/*
 * Locates the three views of the code entry layout under a LinearLayout root and passes them to
 * OtpCodeInputBinding2. The public constructor fills a four-slot array through the id table, and
 * the private one casts each slot, clears the root tag and invalidates the binding. No variables
 * or observed fields exist, so executeBindings only resets the dirty flag that hasPendingBindings
 * reads.
 */
package news.letknow.binding;

import android.inputmethodservice.KeyboardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.R;

public class OtpCodeInputBindingImpl extends OtpCodeInputBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root; digitsContainer goes to 1, confirm to 2 and keyboard to 3. The id
        // confirm fills the parent's confirmButton field.
        sViewsWithIds.put(R.id.digitsContainer, 1);
        sViewsWithIds.put(R.id.confirm, 2);
        sViewsWithIds.put(R.id.keyboard, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // every binding starts out dirty
    private long mDirtyFlags = -1L;

    public OtpCodeInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OtpCodeInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not slot order. The button comes from slot 2, the
        // container from slot 1 and the keyboard from slot 3.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (LinearLayout) bindings[1]
            , (KeyboardView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after all fields are assigned, setting the flag to 1 so the first rebind finds the
        // views in place.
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

    /**
     * With no variables to store, every id is answered with true.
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
