/*
 * Abstract binding for a file row in the attachments picker. It keeps the bound FileAttachmentItem
 * in a protected field, which the subclass sets and reads. Its inflate overloads create the
 * concrete binding for the item_file_attachments_file layout, using the default binding component
 * unless one is given.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.attachmentpicker.items.FileAttachmentItem;

public abstract class FileAttachmentsItemBinding extends ViewDataBinding {

    protected FileAttachmentItem fileItem;

    protected FileAttachmentsItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Implementations store the item and schedule a rebind.
     */
    public abstract void setFileItem(FileAttachmentItem fileItem);

    public static FileAttachmentsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FileAttachmentsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast throws a ClassCastException if the layout is bound to another binding class.
        return (FileAttachmentsItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_file_attachments_file, root, attachToRoot, bindingComponent);
    }

}
