/*
 * Renders the custom toast by pushing its drawable and text variables into one TextView. Each
 * setter stores its value, sets its own dirty bit and requests a rebind. executeBindings later
 * takes and clears the bits under the lock and updates only what those bits mark. The constructor
 * maps the root FrameLayout and the TextView from a two-slot view array and then calls
 * invalidateAll, so the first pass writes both values even if no setter was called.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class CustomToastBindingImpl extends CustomToastBinding {

    // ===========================================================
    // Views with ids
    // ===========================================================
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;


    // ===========================================================
    // View fields
    // ===========================================================
    private final FrameLayout rootLayout;
    private final TextView messageView;


    // ===========================================================
    // Data binding
    // ===========================================================
    // 0x1: drawable changed, 0x2: text changed, 0x4: full rebind
    private long dirtyFlags = -1;


    // ===========================================================
    // Constructors
    // ===========================================================
    public CustomToastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 2 sizes the bindings array. Slot 0 holds the root FrameLayout and slot 1 the
        // message TextView, matching how the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    // ===========================================================
    // Binding methods
    // ===========================================================
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed inside the lock, so a setter that runs during binding
        // sets a fresh bit that the next pass applies instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // resolve dirty flags
        android.graphics.drawable.Drawable drawableValueDrawable = this.drawable;
        String textValueString = this.text;
        // Mask 5 is the drawable bit 0x1 plus the full-rebind bit 0x4. Example: after only setText
        // the flags are 0x2; 0x2 & 5 is 0, so the drawable is left alone.
        if ((dirtyFlags & 5) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.messageView, drawableValueDrawable);
        }
        // Mask 6 is the text bit 0x2 plus the full-rebind bit 0x4. After only setDrawable the
        // flags are 0x1, and 0x1 & 6 is 0.
        if ((dirtyFlags & 6) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, textValueString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending, including the initial all-ones value of -1.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning the flags instead of OR-ing them is enough, because 0x4 appears in both
            // masks and the next pass rewrites both the drawable and the text.
            dirtyFlags = 0x4L;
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
        // The local field count is 0, so nothing is observed and no change notification can make
        // this binding dirty.
        return false;
    }

    private CustomToastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the tags removes the markers the views carried while they were being mapped.
        this.rootLayout.setTag(null);
        this.messageView = (TextView) bindings[1];
        this.messageView.setTag(null);
        setRootTag(root);

        // Makes the first executeBindings apply both variables.
        invalidateAll();
    }

    // ===========================================================
    // Methods
    // ===========================================================
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 4 or 17 returns false, which tells the caller this layout has no such
        // variable.
        if (4 == variableId) {
            setDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (17 == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setDrawable(android.graphics.drawable.Drawable Drawable) {
        this.drawable = Drawable;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Reports id 4, the same id that setVariable routes to the drawable. Listeners learn which
        // variable changed before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }


    @Override
    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
}
