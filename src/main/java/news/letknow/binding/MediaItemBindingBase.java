/*
 * Holds the views of a draft thumbnail cell as public final fields: the edit and remove image
 * buttons, the play overlay frame and the thumbnail image. Subclasses resolve those views and pass
 * them to the constructor, which forwards the component, root and local field count to the data
 * binding base and stores each view exactly as given.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a draft thumbnail cell: the thumbnail, a play overlay for videos and the edit and
 * remove buttons.
 */
public abstract class MediaItemBindingBase extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton edit;
    @NonNull
    public final FrameLayout playOverlay;
    @NonNull
    public final AppCompatImageButton remove;
    @NonNull
    public final ImageView thumbnail;

    /**
     * Views arrive already resolved, so the subclass does the lookup and this class only keeps the
     * references it is given.
     */
    protected MediaItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageButton edit, FrameLayout playOverlay, AppCompatImageButton remove
        , ImageView thumbnail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edit = edit;
        this.playOverlay = playOverlay;
        this.remove = remove;
        this.thumbnail = thumbnail;
    }
}
