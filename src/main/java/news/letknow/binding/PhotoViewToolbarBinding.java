/*
 * Holds the photo view and toolbar of a layout as final fields that a subclass fills once, through
 * this constructor, in avatar-then-toolbar order. The library's binding lifecycle itself stays
 * with ViewDataBinding.
 */
package news.letknow.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Base for a full-screen photo under a toolbar.
 */
public abstract class PhotoViewToolbarBinding extends ViewDataBinding {
    @NonNull
    public final PhotoView avatar;
    @NonNull
    public final Toolbar toolbar;

    protected PhotoViewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PhotoView avatar, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.toolbar = toolbar;
    }
}
