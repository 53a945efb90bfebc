/*
 * Holds the views of an image tile (a progressive JPEG image, a remove button and a counter of
 * extra images) and inflates the view_post_image layout into a binding of this type.
 */
package news.letknow.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.blogs.view.images.ProgressiveJpegDrawee;

public abstract class PostImageBinding extends ViewDataBinding {
    public final TextView extraImagesCounter;
    public final ProgressiveJpegDrawee imageView;
    public final ImageButton removeButton;
    

    protected PostImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView extraImagesCounter, ProgressiveJpegDrawee imageView, ImageButton removeButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.extraImagesCounter = extraImagesCounter;
        this.imageView = imageView;
        this.removeButton = removeButton;
    
    }


    public static PostImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PostImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
        // The cast assumes that view_post_image is bound to a PostImageBinding subclass.
        // attachToRoot decides whether the inflated view is added to root.
        return (PostImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_post_image, root, attachToRoot, _bindingComponent);
    }

}
