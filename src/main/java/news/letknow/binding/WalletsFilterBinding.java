/*
 * Binds a wallet list screen inside a constraint-layout root to WalletsListBinding, using a static
 * id-to-slot table. The screen has a date picker card, a search-by-date row and a select-date
 * label. The constructor maps the views, clears the root tag, registers on the root and marks
 * itself dirty. executeBindings only clears that flag, and setVariable accepts any id without
 * storing it.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import news.letknow.R;

public class WalletsFilterBinding extends WalletsListBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is kept for the root, so the four ids take slots 1 to 4 and mapBindings is given
        // a size of 5.
        sViewsWithIds.put(R.id.ftl_wallets_list, 1);
        sViewsWithIds.put(R.id.ftl_date_picker, 2);
        sViewsWithIds.put(R.id.ftl_search_by_date_layout, 3);
        sViewsWithIds.put(R.id.ftl_select_date_text, 4);
    }

    public WalletsFilterBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includedLayouts, sViewsWithIds));
    }

    private WalletsFilterBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objs) {
        // The order follows the superclass: date picker card (slot 2), search layout (slot 3),
        // select-date text (slot 4), then the list (slot 1).
        super(component, root, 0, (CardView) objs[2], (LinearLayout) objs[3], (TextView) objs[4], (RecyclerView) objs[1]);
        rootLayout = (ConstraintLayout) objs[0];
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
            // Until executeBindings runs and resets this to 0, hasPendingBindings keeps returning
            // true.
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
