/*
 * Concrete binding for the mute options layout. The public constructor maps the inflated hierarchy
 * into an eight-slot array, and the private one hands slots 1 to 7 to the base class and keeps
 * slot 0 as the root layout. The layout declares no variables, so setVariable, onFieldChange and
 * executeBindings only accept calls or clear state. The dirty flag exists so hasPendingBindings
 * and rebind scheduling behave as ViewDataBinding expects.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;

@SuppressWarnings("all")
public class MuteOptionsBinding extends MuteOptionsBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so the ids start at 1 and the array size passed below is 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.muteForOneHour, 1);
        sViewsWithIds.put(R.id.muteForTwoHours, 2);
        sViewsWithIds.put(R.id.muteForOneDay, 3);
        sViewsWithIds.put(R.id.muteForOneWeek, 4);
        sViewsWithIds.put(R.id.mentions, 5);
        sViewsWithIds.put(R.id.muteForever, 6);
        sViewsWithIds.put(R.id.unmute, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    public MuteOptionsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for the whole layout, since no variables are tracked on their
            // own.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private MuteOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to match the base constructor's parameter order, not read in sequence;
        // for example mentions is slot 5 but goes first.
        super((Object) bindingComponent, root, 0
                , (TextView) bindings[5] // mentions
        , (TextView) bindings[3] // muteForOneDay
        , (TextView) bindings[1] // muteForOneHour
        , (TextView) bindings[4] // muteForOneWeek
        , (TextView) bindings[2] // muteForTwoHours
        , (TextView) bindings[6] // muteForever
        , (TextView) bindings[7] // unmute
        );
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag left on the root view, and setRootTag then stores this binding on
        // it so DataBindingUtil.getBinding can find it from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }



    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns true for every id, including ids this layout does not declare.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int bindingDirtyFlag, Object currentUser, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock lets hasPendingBindings report false once a pass
            // starts. No views are updated afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }
}
