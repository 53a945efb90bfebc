/*
 * Binds a layout of a toolbar, a view pager and a tab strip to the pager-and-tabs parent binding.
 * The static table places the toolbar, pager and tabs at slots 1, 2 and 3, and slot 0 holds the
 * linear-layout root. The constructor casts each slot and passes it up, then invalidates all. With
 * no variables, each bind pass just zeroes the dirty flag.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import news.letknow.R;

public class PagerTabsScreenBinding extends ViewPagerTabsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The values are array indices, not view ids. They must stay below the array size of 4
        // passed to mapBindings.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.tabs, 3);
    }

    public PagerTabsScreenBinding(DataBindingComponent component, View root) {
        // The size of 4 is the root plus three mapped views.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one flag this class uses and then schedules a pass.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private PagerTabsScreenBinding(DataBindingComponent component, View root, Object[] views) {
        // The parent takes the pager, tabs and toolbar in that order, which means slots 2, 3 and
        // 1.
        super(component, root, 0, (ViewPager) views[2], (TabLayout) views[3], (Toolbar) views[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) views[0];
        // Removes the binding marker so the root is not treated as an unbound tagged view
        // afterwards.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }
}
