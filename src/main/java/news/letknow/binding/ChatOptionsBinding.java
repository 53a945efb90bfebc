/*
 * Binds the archive, delete, pin and mute option views under a linear-layout root to the fields of
 * OptionsBinding. It finds them through an id-to-slot table that the static block fills once. The
 * constructor maps the views, clears the root's tag, registers itself on the root and marks itself
 * dirty. executeBindings then only clears that dirty state, without writing to any view, and
 * setVariable accepts every id without storing anything.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.view.VectorCompoundDrawableTextView;

public class ChatOptionsBinding extends OptionsBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Slot numbers index the array that mapBindings returns. Slot 0 is reserved for the root,
        // so the table starts at 1 and the array size passed below is 5.
        sViewsWithIds.put(R.id.archive, 1);
        sViewsWithIds.put(R.id.delete, 2);
        sViewsWithIds.put(R.id.pin, 3);
        sViewsWithIds.put(R.id.mute, 4);
    }

    public ChatOptionsBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includedLayouts, sViewsWithIds));
    }

    private ChatOptionsBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objs) {
        // Arguments follow the superclass order archive, delete, mute, pin, not the table order.
        // So mute takes slot 4 and pin takes slot 3.
        super(component, root, 0, (VectorCompoundDrawableTextView) objs[1], (VectorCompoundDrawableTextView) objs[2], (VectorCompoundDrawableTextView) objs[4], (VectorCompoundDrawableTextView) objs[3]);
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
