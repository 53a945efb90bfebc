/*
 * Shows one gallery item's image in a thumbnail cell. setGalleryItem, or setVariable with id 1,
 * stores the item and sets dirty bit 0x1. invalidateAll sets bit 0x2 instead. executeBindings
 * reads the item's Uri whenever either bit is set, so a new item and a full invalidation both
 * reload the image. mDirtyFlags is guarded by the instance lock, and the check box gets no binding
 * here.
 */
package news.letknow.binding;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.attachmentpicker.items.GalleryAttachmentItem;

/**
 * Binds one gallery cell: the item's picture in the thumbnail, with the selection check box.
 */
public class SelectableThumbnailBindingImpl extends GalleryAttachmentsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The thumbnail goes into slot 1 and the check box into slot 2. The private constructor
        // reads these slots back by the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnail, 1);
        sViewsWithIds.put(R.id.checkbox, 2);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): galleryItem
        flag 1 (0x2L): null
    flag mapping end*/

    public SelectableThumbnailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root, the thumbnail and the check box.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SelectableThumbnailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The check box (slot 2) is passed before the thumbnail (slot 1), following the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (CheckBox) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs before any item has been given, so the first pass calls setImageURI(null) on the
        // thumbnail.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 stands for a full refresh, separate from the 0x1 bit that setGalleryItem
            // sets. Both fall inside executeBindings' 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the only id accepted. Any other id leaves the binding untouched and returns
        // false.
        if (1 == variableId) {
            setGalleryItem((GalleryAttachmentItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setGalleryItem(@Nullable GalleryAttachmentItem galleryItem) {
        // The item is stored before the bit is set, so the pass that follows always reads the new
        // item.
        this.galleryItem = galleryItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Raises a change event for id 1 on this binding and then asks for a rebind that picks up
        // bit 0x1.
        notifyPropertyChanged(1);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GalleryAttachmentItem galleryItem = this.galleryItem;
        Uri galleryItemUri = null;

        // Examples: after setGalleryItem, flags are 0x1 and 0x1 & 0x3 = 1. After invalidateAll,
        // 0x2 & 0x3 = 2. At creation, -1 & 0x3 = 3. All of these update the thumbnail, and only
        // flags of 0 skip it.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves galleryItemUri null, so the thumbnail is cleared rather than
            // keeping the previous cell's image.
            if (galleryItem != null) {
                // read galleryItem.uri
                galleryItemUri = galleryItem.getUri();
            }
            // Reloads the image on every dirty pass, even when the Uri has not changed.
            this.thumbnail.setImageURI(galleryItemUri);
        }
    }
}
