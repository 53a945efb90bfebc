/*
 * Binds a linear-layout item with a title and an explanation text view to
 * PaymentValidationErrorBinding, finding both through a static id-to-slot table. Construction maps
 * the views, clears the root tag, registers on the root and marks itself dirty. executeBindings
 * only clears that state, and setVariable accepts every id without storing it.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import news.letknow.R;

public class ValidationErrorItemBinding extends PaymentValidationErrorBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.explanation, 2);
    }

    public ValidationErrorItemBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, includedLayouts, sViewsWithIds));
    }

    private ValidationErrorItemBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objs) {
        // The superclass takes explanation before title, so slot 2 comes first and slot 1 second.
        super(component, root, 0, (TextView) objs[2], (TextView) objs[1]);
        rootLayout = (LinearLayout) objs[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 1 is the only flag this binding sets. hasPendingBindings reports true until
            // executeBindings resets it to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
