/*
 * Concrete binding for a file attachment row. All four views are located by tag: the root, the
 * icon container, the title and the subtitle. setFileItem or invalidateAll set a dirty bit and
 * request a rebind. executeBindings then copies the item's title and subtitle into the text views,
 * and applies the icon tint only on full refreshes.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import news.letknow.R;
import news.letknow.attachmentpicker.items.FileAttachmentItem;
import news.letknow.view.ViewTints;

public class FileAttachmentsItemBindingImpl extends FileAttachmentsItemBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There is no id map. The four views occupy slots 0 to 3 in the order the constructor casts
     * them.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout rootLayout;
    private final FrameLayout iconContainer;
    private final TextView titleView;
    private final TextView subtitleView;
    // status bit flags
    private long mDirtyFlags = -1L;

    public FileAttachmentsItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    /**
     * Each view's layout tag is cleared once it has been mapped.
     */
    private FileAttachmentsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconContainer = (FrameLayout) bindings[1];
        this.iconContainer.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[3];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is routed to setFileItem. Any other id returns
        // false without changing anything.
        if (1 == variableId) {
            setFileItem((FileAttachmentItem) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFileItem(FileAttachmentItem fileItem) {
        // Sets bit 1, so the next pass updates only the texts, not the tint.
        this.fileItem = fileItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Trace: the constructor leaves 2, so the first pass applies the tint and sets the texts,
        // which are null if no item is set yet. A later setFileItem leaves 1, which refreshes the
        // texts and skips the tint.
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FileAttachmentItem fileItem = this.fileItem;
        String subtitleViewFileItem = null;
        String titleViewFileItem = null;

        if ((dirtyFlags & 3L) != 0L) {

            // A null item writes null into both the title and the subtitle.
            if (fileItem != null) {
                titleViewFileItem = fileItem.getTitle();
                subtitleViewFileItem = fileItem.getSubtitle();
            }
        }
        // The tint comes from a colour resource, not from the item. It is therefore reapplied only
        // after invalidateAll, which is the only place bit 2 is set.
        if ((dirtyFlags & 2L) != 0L) {
            ViewTints.setBackgroundTint(this.iconContainer, ViewDataBinding.getColorFromResource(iconContainer, R.color.fileAttachments_file_iconCircleTint));
        }
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleViewFileItem);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleViewFileItem);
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
            // Assigns 2, replacing the initial -1. Because 2 also satisfies the mask 3, the texts
            // are rebound as well.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

}
