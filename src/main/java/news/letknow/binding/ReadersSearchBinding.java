/*
 * Binds a search screen made of a toolbar, a search EditText, a view pager and tabs to
 * TextTabsPagerBinding, using a static id-to-slot table, and accepts one MyReadersViewModel
 * variable. The constructor maps the views, clears the root tag, registers itself on the root and
 * marks itself dirty. setVariable routes id 15 to setViewModel, which stores the model in the
 * inherited viewModel field. executeBindings only clears the dirty flags.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import news.letknow.R;
import news.letknow.blogs.feature.readers.myreaders.presenter.MyReadersViewModel;

public class ReadersSearchBinding extends TextTabsPagerBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.search, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
        sViewsWithIds.put(R.id.tabs, 4);
    }

    public ReadersSearchBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includedLayouts, sViewsWithIds));
    }

    private ReadersSearchBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objs) {
        // Views go to the superclass in the order search (slot 2), tabs (slot 4), toolbar (slot 1)
        // and view pager (slot 3).
        super(component, root, 0, (EditText) objs[2], (TabLayout) objs[4], (Toolbar) objs[1], (ViewPager) objs[3]);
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
            // The value 2 sets bit 0x2. hasPendingBindings only tests for a nonzero value, so any
            // set bit keeps a rebind pending until executeBindings resets the mask to 0.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this binding does not hold that
        // variable.
        if (15 == variableId) {
            setViewModel((MyReadersViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MyReadersViewModel viewModel) {
        this.viewModel = viewModel;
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
