/*
 * Maps a web app item card, a CardView holding an image, a name, a description and two buttons,
 * into a six-slot array and passes the views to WebAppItemBinding. The private constructor casts
 * the slots, clears the root tag and invalidates the binding. No variables or observed fields
 * exist, so rebinding only resets the dirty flag.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.R;

public class WebAppItemBindingImpl extends WebAppItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image is slot 1, name 2, description 3, details 4 and run 5. Slot 0 is the card
        // root.
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.details, 4);
        sViewsWithIds.put(R.id.run, 5);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    // every binding starts out dirty
    private long mDirtyFlags = -1L;

    public WebAppItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private WebAppItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parent order is description, details button, image, name, run button, so the slots are
        // read as 3, 4, 1, 2, 5. details and run are both MaterialButton, so exchanging them would
        // compile and swap the buttons.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (MaterialButton) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (MaterialButton) bindings[5]
            );
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty only after every view is in place, so the requested rebind runs
        // on a complete object.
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
     * With no variables, the call stores nothing and returns true for any id.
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
