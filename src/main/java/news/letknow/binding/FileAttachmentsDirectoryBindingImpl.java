/*
 * Binds a DirectoryItem to a row made of an icon circle, a name and an item-count line. setItem
 * stores the item, sets dirty bit 1 and requests a rebind; invalidateAll sets bit 2 instead.
 * executeBindings reads and clears the bits under the lock, then updates only what they cover.
 * Either bit refreshes the name and the plural count text, but only bit 2 applies the icon circle
 * tint. A null item or null directory leaves the name text null and shows the count string for
 * zero.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.io.File;

import news.letknow.R;
import news.letknow.files.model.DirectoryItem;
import news.letknow.view.ViewTints;

public class FileAttachmentsDirectoryBindingImpl extends FileAttachmentsDirectoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id. mapBindings finds all four views through their binding tags,
     * filling slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout iconCircle;
    @NonNull
    private final TextView itemCount;
    @NonNull
    private final TextView name;

    public FileAttachmentsDirectoryBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FileAttachmentsDirectoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        // Each tag is cleared once mapping has used it to find the view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconCircle = (FrameLayout) bindings[1];
        this.iconCircle.setTag(null);
        this.name = (TextView) bindings[2];
        this.name.setTag(null);
        this.itemCount = (TextView) bindings[3];
        this.itemCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bit 1 means the item changed and bit 2 means a full rebind. The constructor's invalidateAll
     * replaces the -1 start value with 2.
     */
    private long mDirtyFlags = -1L;
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DirectoryItem item = this.item;
        String ItemAName = null;
        // Mask 3 covers both bits, so the texts update on an item change or on a full rebind.
        // Example: after setItem alone, dirtyFlags is 1. Then 3 & 1 = 1 updates the texts, while 1
        // & 2 = 0 skips the tint.
        long itemDirtyFlags = 3L & dirtyFlags;
        String itemCountText;

        if (itemDirtyFlags != 0) {
            File directory;
            int subfoldersCount;
            // A null item falls back to having no directory and a count of 0.
            if (item != null) {
                directory = item.getDirectory();
                subfoldersCount = item.getItemCount();
            } else {
                directory = null;
                subfoldersCount = 0;
            }
            if (directory != null) {
                ItemAName = directory.getName();
            }
            this.itemCount.getResources().getQuantityString(R.plurals.fileAttachments_directoryItemCount, subfoldersCount, subfoldersCount);
            // The count acts both as the plural selector and as the format argument. The locale's
            // plural rule for that number picks the string, and the same number fills its
            // placeholder.
            itemCountText = this.itemCount.getResources().getQuantityString(R.plurals.fileAttachments_directoryItemCount, subfoldersCount, subfoldersCount);
        } else {
            itemCountText = null;
        }
        // The tint comes from a fixed color resource and does not depend on the item, so it is
        // applied only on a full rebind.
        if ((dirtyFlags & 2) != 0) {
            FrameLayout layout = this.iconCircle;
            ViewTints.setTint(layout, ViewDataBinding.getColorFromResource(layout, R.color.fileAttachments_directory_iconCircleTint));
        }
        // Both texts come from the same item snapshot read at the top of the method, so name and
        // count always belong to one item.
        if (itemDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.name, ItemAName);
            TextViewBindingAdapter.setText(this.itemCount, itemCountText);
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
            // Sets only bit 2. The text mask 3 includes bit 2, so a full rebind still refreshes
            // the texts as well as the tint.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the item; any other id returns false. A value that is not a
        // DirectoryItem throws ClassCastException at this cast.
        if (1 == variableId) {
            setItem((DirectoryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable DirectoryItem item) {
        // The item is stored before the bit is set and the rebind requested, so the scheduled
        // executeBindings reads the new item.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        // Notifies property observers of variable id 1 before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
