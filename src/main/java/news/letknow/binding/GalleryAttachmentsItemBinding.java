/*
 * Abstract binding for a gallery attachment cell. It exposes the check box and the thumbnail image
 * as public fields and keeps the bound GalleryAttachmentItem in a protected field. The inflate
 * overloads create the concrete binding for the item_gallery_attachments layout, using the default
 * binding component unless one is passed.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.attachmentpicker.items.GalleryAttachmentItem;

public abstract class GalleryAttachmentsItemBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final ImageView thumbnail;

    protected GalleryAttachmentItem galleryItem;

    /**
     * The check box parameter is stored in checkBox. The constructor does nothing beyond storing
     * the two views.
     */
    protected GalleryAttachmentsItemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkbox, ImageView thumbnail) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkbox;
        this.thumbnail = thumbnail;
    }

    /**
     * Implementations store the item and schedule a rebind.
     */
    public abstract void setGalleryItem(GalleryAttachmentItem galleryItem);

    public static GalleryAttachmentsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GalleryAttachmentsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws a ClassCastException if the layout is bound to another binding class.
        return (GalleryAttachmentsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_gallery_attachments, root, attachToRoot, bindingComponent);
    }

}
