/*
 * Maps a LinearLayout root holding a toolbar, a ViewPager and a TabLayout into a four-slot array,
 * then passes them to TabsToolbarPagerBinding. The private constructor casts each slot, clears the
 * root tag and invalidates the binding. No variables or observed fields exist, so rebinding only
 * resets the dirty flag read by hasPendingBindings.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import news.letknow.R;

public class TabsToolbarPagerBindingImpl extends TabsToolbarPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers follow this table: the toolbar is 1, viewPager 2 and tabs 3. Slot 0 is the
        // root, which gives the count of 4 below.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.tabs, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // every binding starts out dirty
    private long mDirtyFlags = -1L;

    public TabsToolbarPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TabsToolbarPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects tabs, toolbar, pager in that order, so the slots are read as 3, 1, 2.
        super(bindingComponent, root, 0
            , (TabLayout) bindings[3]
            , (Toolbar) bindings[1]
            , (ViewPager) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag goes from -1 to 1 here and back to 0 when executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
   		synchronized(this) {
   			mDirtyFlags = 0;
   		}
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No variables are declared, so nothing is kept and the result is true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
            return false;
        }
    }
}
