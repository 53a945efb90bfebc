/*
 * Abstract binding for one directory row in the file attachments list. It holds the DirectoryItem
 * shown in the row and inflates R.layout.item_file_attachments_directory. A subclass implements
 * setItem to store the item and turn it into view content during a rebind.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.files.model.DirectoryItem;

public abstract class FileAttachmentsDirectoryBinding extends ViewDataBinding {
    /**
     * Protected so the implementing subclass can read it while applying bindings. It stays null
     * until setItem is called.
     */
    protected DirectoryItem item;
    protected FileAttachmentsDirectoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    /**
     * Implementations store the item and schedule a rebind, so the views change only when pending
     * bindings execute.
     */
    public abstract void setItem(@Nullable DirectoryItem item);
    /**
     * Inflates the row layout with an explicit binding component. The overload below uses
     * DataBindingUtil's default component.
     */
    @NonNull
    @Deprecated
    public static FileAttachmentsDirectoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_file_attachments_directory, parent, attachToParent, component);
    }
    @NonNull
    public static FileAttachmentsDirectoryBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
