/*
 * Binds a share-buttons layout with no variables: two views found by resource id are passed to
 * ShareButtonsBase. The only rebind, scheduled by the constructor, clears the dirty flag without
 * touching any view.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;

public class ShareButtons extends ShareButtonsBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // R.id.sms goes to slot 1 and R.id.share to slot 2; slot 0 of the three-slot array is the
        // root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sms, 1);
        sViewsWithIds.put(R.id.share, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public ShareButtons(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShareButtons(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] (share) becomes shareButton and bindings[1] (sms) becomes smsButton,
        // matching ShareButtonsBase's parameter order.
        super(bindingComponent, root, 0
            , (news.letknow.view.VectorCompoundDrawableTextView) bindings[2]
            , (news.letknow.view.VectorCompoundDrawableTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1, the single bit this binding defines, replacing the all-ones initial
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock is all this pass does, so hasPendingBindings
            // reports false afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
