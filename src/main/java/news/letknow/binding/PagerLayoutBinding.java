/*
 * Binds a layout with a LinearLayout root, a toolbar and a ViewPager, and passes the two child
 * views up to PagerBinding. With no binding variables, invalidateAll only raises a flag and
 * schedules a rebind, and executeBindings clears that flag without touching any view.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import news.letknow.R;

public class PagerLayoutBinding extends PagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        // R.id.pager lands in slot 2 and the toolbar in slot 1; mapBindings is asked for 3 slots,
        // one more than the highest index, because slot 0 holds the root.
        sViewsWithIds.put(R.id.pager, 2);
    }

    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public PagerLayoutBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PagerLayoutBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ViewPager) bindings[2], (Toolbar) bindings[1]);
        // The -1 does not last: invalidateAll at the end of this constructor sets flag 1 and
        // requests the first rebind.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Accepts any variable id and reports success without storing anything, because this
        // binding holds no variables.
        return true;
    }
}
