/*
 * Builds the onboarding binding from an inflated root view. A static table maps ten view ids to
 * slots 1 to 10, and mapBindings fills an eleven-slot array using that table. The private
 * constructor reorders the slots into the parent's argument list and keeps slot 0 as the
 * relative-layout root. It then invalidates everything. Because there are no variables,
 * executeBindings only resets the dirty flag, and hasPendingBindings reports whether that flag is
 * set.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import news.letknow.R;

public class OnboardingScreenBinding extends OnboardingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots run in layout order: the pager, then the indicator row, then circles 1 to 5 at
        // slots 3 to 7, then the skip container and the skip and finish buttons at 8 to 10.
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.page_indicator_layout, 2);
        sViewsWithIds.put(R.id.circle1, 3);
        sViewsWithIds.put(R.id.circle2, 4);
        sViewsWithIds.put(R.id.circle3, 5);
        sViewsWithIds.put(R.id.circle4, 6);
        sViewsWithIds.put(R.id.circle5, 7);
        sViewsWithIds.put(R.id.button_skip_layout, 8);
        sViewsWithIds.put(R.id.button_skip, 9);
        sViewsWithIds.put(R.id.button_finish, 10);
    }

    public OnboardingScreenBinding(DataBindingComponent component, View root) {
        // The array size 11 is the root at slot 0 plus the ten ids in the table.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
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
            // Any nonzero value counts as pending, and 1 is the single flag used.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    private OnboardingScreenBinding(DataBindingComponent component, View root, Object[] views) {
        // The parent expects the finish and skip buttons first, so slots are passed in descending
        // order: 10, 9, 8, then circles 3 to 7, then the indicator row at 2 and the pager at 1.
        super(component, root, 0, (Button) views[10], (Button) views[9], (FrameLayout) views[8], (ImageView) views[3], (ImageView) views[4], (ImageView) views[5], (ImageView) views[6], (ImageView) views[7], (LinearLayout) views[2], (ViewPager) views[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (RelativeLayout) views[0];
        // Clears the binding marker from the root view before setRootTag attaches this binding to
        // it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Forces one full pass after construction.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Keeps no variables and accepts any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change ever schedules a rebind.
        return false;
    }
}
