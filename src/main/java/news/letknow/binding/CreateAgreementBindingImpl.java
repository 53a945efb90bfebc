/*
 * Concrete binding for a layout rooted in a ScrollView with two identified views, a MaterialButton
 * and a TextView, which it finds in the inflated tree and passes to the NoWalletsBinding
 * constructor. The public constructor maps the tree into a slot array, and the private one casts
 * the slots, clears the root tag and marks the binding dirty. No variables or observed fields
 * exist, so a rebind only clears the dirty flag.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.R;

public class CreateAgreementBindingImpl extends NoWalletsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers index the array that mapBindings fills. Slot 0 is the root ScrollView, id
        // create lands in slot 1 and agreement in slot 2, which matches the casts below.
        sViewsWithIds.put(R.id.create, 1);
        sViewsWithIds.put(R.id.agreement, 2);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;
    // every binding starts out dirty
    private long mDirtyFlags = -1L;

    public CreateAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 3 sizes the array as one root slot plus the two id slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CreateAgreementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (MaterialButton) bindings[1]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        // Clears the tag the root view carried from the layout. setRootTag then stores this
        // binding on the root so it can be found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
