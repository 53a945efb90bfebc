/*
 * Abstract holder for the conversation shared media item layout that exposes its checkbox and
 * thumbnail. Its static inflate methods create an instance from
 * R.layout.conversation_shared_media_item, and SquareThumbnailBinding supplies the views.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.view.ThumbnailView;

public abstract class SharedMediaItemBinding extends ViewDataBinding {

    public final CheckBox checkBox;
    public final ThumbnailView thumbnail;

    protected SharedMediaItemBinding(final Object o, final View view, final int n,
                                     final CheckBox checkBox, final ThumbnailView thumbnail) {
        super(o, view, n);
        this.checkBox = checkBox;
        this.thumbnail = thumbnail;
    }

    /**
     * Uses the default binding component from DataBindingUtil, then delegates to the deprecated
     * four-argument form.
     */
    public static SharedMediaItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SharedMediaItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        // When b is true the inflated view is attached to viewGroup; the cast assumes this layout
        // produces a SharedMediaItemBinding.
        return (SharedMediaItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.conversation_shared_media_item, viewGroup, b, o);
    }

}
