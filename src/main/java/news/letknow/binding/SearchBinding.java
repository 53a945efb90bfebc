/*
 * Binds a search layout: a FrameLayout root holding a toolbar, a search EditText and a
 * BlogsViewPager, which it hands to BlogsBinding. It declares no variables, so the flag methods
 * only record and clear a pending rebind.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.blogs.view.BlogsViewPager;

public class SearchBinding extends BlogsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.search_et, 2);
        // The toolbar takes slot 1, search_et slot 2 and view_pager slot 3, with the root in slot
        // 0, so mapBindings is sized 4.
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    private final FrameLayout rootLayout;
    private long mDirtyFlags;

    public SearchBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // BlogsBinding takes the EditText, the Toolbar and then the BlogsViewPager, which are
        // slots 2, 1 and 3; a view of the wrong type in a slot makes the cast fail at run time.
        super(bindingComponent, root, 0, (EditText) bindings[2], (Toolbar) bindings[1], (BlogsViewPager) bindings[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        // Sets flag 1 and schedules the first executeBindings, so hasPendingBindings reports true
        // until that pass runs.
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
        return true;
    }
}
