/*
 * Binds one self-destroy period row, a text label beside a radio button, to two variables: text
 * (id 6) and checked (id 16). Setters store the value, mark a dirty bit, notify property observers
 * and request a rebind. executeBindings then pushes only the values whose bits are set to the
 * views, through the stock TextView and CompoundButton binding adapters. No id table is used, so
 * mapBindings locates all three views by their binding tags.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SelfDestroyPeriodItemScreenBinding extends SelfDestroyPeriodItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final TextView textView;
    private long dirtyFlags;

    static {
        sIncludes = null;
        // A null id table means the root, the label and the button are found only through tags.
        sViewsWithIds = null;
    }

    public SelfDestroyPeriodItemScreenBinding(DataBindingComponent component, View root) {
        // Three slots: root 0, label 1 and radio button 2.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 6 routes to setText and id 16 to setChecked. A null value for id 16 throws a
        // NullPointerException when unboxed. Any other id returns false.
        if (6 == variableId) {
            setText((String) variable);
            return true;
        } else if (16 != variableId) {
            return false;
        } else {
            setChecked(((Boolean) variable).booleanValue());
            return true;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Values are read after the flags are swapped to 0. A setter that runs during this pass
        // sets its bit again and queues another pass.
        String text = this.text;
        boolean checked = this.checked;
        // flag bits: 1 = text, 2 = checked, 4 = everything invalidated
        long checkedFlags = dirtyFlags & 6;
        // Example: setText followed by setChecked before the frame leaves the flags at 3. Then 5 &
        // 3 is 1, so the label updates, and 6 & 3 is 2, so the button updates. After invalidateAll
        // the flags are 4, which passes both masks.
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        if (checkedFlags != 0) {
            CompoundButtonBindingAdapter.setChecked(this.radioButton, checked);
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
            // Bit 4 sits in both masks, so one full pass refreshes the label and the button.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    private SelfDestroyPeriodItemScreenBinding(DataBindingComponent component, View root, Object[] views) {
        // Only the radio button goes to the parent; the label is held privately in this class.
        super(component, root, 0, (RadioButton) views[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);
        this.textView = (TextView) views[1];
        // Clears the tags on all three views so the binding markers no longer sit on them.
        this.textView.setTag(null);
        this.radioButton.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with 4, so the first pass writes both values.
        invalidateAll();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            // Sets the text bit. The view is updated only on the next executeBindings, not here.
            this.dirtyFlags |= 1;
        }
        // Observers of this binding hear about property 6 before the label itself changes.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized (this) {
            // Sets the checked bit, which the 6 mask in executeBindings picks up.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so external changes never mark this row dirty.
        return false;
    }
}
