/*
 * Binds one entry of a directories navigator to its single text view, which is the root view
 * itself. Setting the item or calling invalidateAll marks the binding dirty. executeBindings then
 * derives the start and end margins, text colour, title and trailing divider arrow from the item's
 * last and root flags, and hands them to the view.
 */
package news.letknow.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import news.letknow.R;
import news.letknow.attachments.view.DirectoriesNavigatorView;
import news.letknow.view.VectorCompoundDrawableTextView;
import news.letknow.view.ViewTints;

public class DirectoriesNavigatorItemBinding extends NavigatorItemBinding {
    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map, so mapBindings fills only slot 0, which is the root titleView.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final VectorCompoundDrawableTextView titleView;
    // status bit flags
    private long mDirtyFlags = -1L;

    public DirectoriesNavigatorItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private DirectoriesNavigatorItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        titleView = (VectorCompoundDrawableTextView)bindings[0];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((DirectoriesNavigatorView.DirectoriesNavigatorItem) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets bit 1 and notifies property id 1, the same id setVariable accepts for the item.
     */
    @Override
    public void setItem(DirectoriesNavigatorView.DirectoriesNavigatorItem item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bit 1 comes from setItem and bit 2 from invalidateAll. Either bit is enough for a full
        // recompute, because every output depends on the item.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DirectoriesNavigatorView.DirectoriesNavigatorItem item = this.item;
        Drawable dividerArrowDrawable = null;
        boolean isRootItem = false;
        float marginEndSize = 0;
        float marginStartSize = 0;

        boolean isLastItem = false;
        int titleTextColor = 0;
        String name = null;

        if ((dirtyFlags & 3L) != 0L) {
            // A null item leaves both flags false and the name null. It is therefore drawn as an
            // ordinary middle entry: arrow shown, medium start margin, normal colour, no text.
            if (item != null) {
                isLastItem = item.isLast();
                isRootItem = item.isRoot();
                name = item.getName();
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (isLastItem) {
                    dirtyFlags |= 128L;
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 64L;
                    dirtyFlags |= 256L;
                }
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (isRootItem) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 16L;
                }
            }

            // the last item gets end spacing instead of a divider arrow
            if (isLastItem) {
                marginEndSize = this.titleView.getResources().getDimension(R.dimen.margin_medium);
            }
            if (!isLastItem) {
                dividerArrowDrawable = ViewDataBinding.getDrawableFromResource(titleView, R.drawable.ic_directories_navigaror_divider_arrow);
            }

            // Example: an item that is both root and last gets margin_slarge at the start,
            // margin_medium at the end, no arrow, and the root text colour.
            if (isRootItem) {
                marginStartSize = this.titleView.getResources().getDimension(R.dimen.margin_slarge);
            } else {
                marginStartSize = this.titleView.getResources().getDimension(R.dimen.margin_medium);
            }
            if (isRootItem) {
                titleTextColor = ViewDataBinding.getColorFromResource(titleView, R.color.directoriesNavigator_rootItemText);
            } else {
                titleTextColor = ViewDataBinding.getColorFromResource(titleView, R.color.directoriesNavigator_itemText);
            }
        }

        // All five properties are applied together, so a change to the item never leaves the
        // margins, colour, text and arrow out of step with each other.
        if ((dirtyFlags & 3L) != 0L) {
            ViewTints.setMarginStart(this.titleView, marginStartSize);
            ViewTints.setMarginEnd(this.titleView, marginEndSize);
            this.titleView.setTextColor(titleTextColor);
            TextViewBindingAdapter.setText(this.titleView, name);
            ViewTints.setDrawableEnd(this.titleView, dividerArrowDrawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2, replacing the initial -1, so the constructor's first pass binds whatever
            // item is present, which is null until setItem runs.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

}
