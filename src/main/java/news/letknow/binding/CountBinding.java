/*
 * Concrete binding for a badge layout whose only variable is an int count, shown as text in a
 * TextView. setBadgeCount, or setVariable with id 19, stores the count, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings later takes and clears the
 * flags under the lock and writes the count whenever either bit is set.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CountBinding extends BottomNavBadgeBinding {
    
    private final FrameLayout root;

    private final TextView countText;

    /**
     * Starts at -1, so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with 0x2.
     */
    private long dirtyFlags = -1;
    

    public CountBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, the FrameLayout root and the count TextView, both found by tag because no
        // view ids are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.countText = (TextView) bindings[1];
        this.countText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (19 == variableId) {
            // Unboxing cast: a null or non-Integer value throws here.
            setBadgeCount((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String javaLangStringBadgeCount = null;
        int badgeCount = this.badgeCount;

        if ((dirtyFlags & 0x3L) != 0) {

            // For example, a count of 7 becomes "7" and a count of 0 becomes "0", so the text is
            // never blank.
            javaLangStringBadgeCount = String.valueOf(badgeCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.countText, javaLangStringBadgeCount);
        }
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
}
