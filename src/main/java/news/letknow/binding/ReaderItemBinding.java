/*
 * Abstract binding for a reader list row. The constructor forwards the component, root and
 * observable-slot count to ViewDataBinding, then keeps the row's layouts, images and name text in
 * public final fields that a concrete subclass fills from its mapped layout. A
 * ReaderSettingsViewModel reference is kept for subclasses; this class never reads or sets it.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import news.letknow.blogs.feature.readers.myreaders.presenter.ReaderSettingsViewModel;

public abstract class ReaderItemBinding extends ViewDataBinding {

    /**
     * Null until a subclass or code in this package assigns it.
     */
    protected ReaderSettingsViewModel viewModel;
    public final LinearLayout readerRoot;
    public final ImageView avatarImage;
    public final ImageView statusIcon;
    public final ImageView removeIcon;
    public final LinearLayout actionsLayout;
    public final LinearLayout infoLayout;
    public final LinearLayout menuLayout;
    public final TextView nameText;

    protected ReaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout readerRoot, ImageView avatarImage, ImageView statusIcon, ImageView removeIcon,
            LinearLayout actionsLayout, LinearLayout infoLayout, LinearLayout menuLayout, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.readerRoot = readerRoot;
        this.avatarImage = avatarImage;
        this.statusIcon = statusIcon;
        this.removeIcon = removeIcon;
        this.actionsLayout = actionsLayout;
        this.infoLayout = infoLayout;
        this.menuLayout = menuLayout;
        this.nameText = nameText;
    }

}
