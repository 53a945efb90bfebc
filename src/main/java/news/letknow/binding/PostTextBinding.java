/*
 * Binds a card layout whose single text view shows a title. setTitle stores the value, sets flag
 * 0x1, notifies observers and schedules a rebind; invalidateAll sets flag 0x2; executeBindings
 * writes the title when either flag is set.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PostTextBinding extends SharedMediaHeaderBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds both views by their layout tags: slot 0 is the CardView
     * root and slot 1 the TextView, hence the size 2.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final CardView cardView;
    private final TextView textView;
    private long mDirtyFlags;

    public PostTextBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private PostTextBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag((Object) null);
        this.textView = (TextView) bindings[1];
        this.textView.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final String title = this.title;
        // title changed or full rebind requested
        if ((dirtyFlags & 0x3L) != 0x0L) {
            // Example: after setTitle alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so the text is
            // set; after invalidateAll they are 0x2, and 0x2 & 0x3 = 0x2, so the text is also set.
            TextViewBindingAdapter.setText(this.textView, title);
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
            // Flag 0x2 is kept apart from the title flag 0x1; hasPendingBindings stays true until
            // executeBindings runs.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b;
        // 6 is the binding variable id of the title
        if (6 == n) {
            this.setTitle((String) o);
            b = true;
        } else {
            b = false;
        }
        return b;
    }

    @Override
    public void setTitle(final String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Callbacks are notified right away, while the view update itself waits for the scheduled
        // rebind.
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
}
