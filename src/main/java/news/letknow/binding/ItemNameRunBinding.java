/*
 * Binds a card item holding a name label, a description label and a run button, and passes them to
 * WebAppItemSimpleBinding. It finds them with a static id-to-slot table. Construction maps the
 * views, clears the card's tag, registers the binding on the root and marks it dirty. A later
 * executeBindings clears that flag without touching any view, and setVariable accepts every id
 * without storing it.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.R;

public class ItemNameRunBinding extends WebAppItemSimpleBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final CardView rootCard;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.description, 2);
        sViewsWithIds.put(R.id.run, 3);
    }

    public ItemNameRunBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, includedLayouts, sViewsWithIds));
    }

    private ItemNameRunBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objs) {
        // The first TextView argument is the description (slot 2) and the second is the name (slot
        // 1). Keep this order in step with the superclass parameters.
        super(component, root, 0, (TextView) objs[2], (TextView) objs[1], (MaterialButton) objs[3]);
        rootCard = (CardView) objs[0];
        rootCard.setTag(null);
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
