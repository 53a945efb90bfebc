/*
 * Binds a wallet row's two texts to the title and subtitle kept in WalletInfoBinding. setTitle and
 * setSubtitle store the string, set a dirty bit, notify the property and schedule a rebind.
 * executeBindings then updates only the views whose inputs changed. The subtitle fills the label
 * view, and whether it is null goes to ViewTints.setTinted; the title fills the value view. No
 * LiveData is observed, so onFieldChange ignores every change.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import news.letknow.R;

public class WalletItemBinding extends WalletInfoBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the icon is found by resource id; the root, label and value are at indices 0 to 2.
        sViewsWithIds.put(R.id.walletIcon, 3);
    }

    // dirty flag
    private long mDirtyFlags = -1;
    // views
    private final LinearLayout rootLayout;
    private final TextView labelView;
    private final TextView valueView;

    public WalletItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills four slots. The icon at index 3 goes to the parent, and the rest are
        // kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = title;
        java.lang.String viewModelSubtitle = subtitle;
        // Bits: 0x1 title, 0x2 subtitle, 0x4 invalidateAll; 0x6 covers the label and 0x5 the value
        // view. Example: setSubtitle(null) sets 0x2, so the label text is set to null and
        // setTinted gets false, while the value view keeps its text.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean hasValue = false;

            if ((dirtyFlags & 0x6L) != 0) {

                hasValue = (viewModelSubtitle) != null;
            }
            TextViewBindingAdapter.setText(this.labelView, viewModelSubtitle);
            news.letknow.view.ViewTints.setTinted(labelView, hasValue);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.valueView.setText(viewModelTitle);
        }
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
            // Assigns 0x4, which is in both 0x5 and 0x6, so the next pass rewrites both texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private WalletItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observable slots. Only the icon is handed to the parent; the two text views
        // stay private here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.valueView = (TextView) bindings[2];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 18 routes to setTitle and id 14 to setSubtitle. A non-String value throws
        // ClassCastException, and other ids return false.
        if (18 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (14 == variableId) {

            setSubtitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(java.lang.String title) {
        super.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(java.lang.String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
