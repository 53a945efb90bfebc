/*
 * Stand-in for the data-binding runtime (androidx.databinding), which no registry here serves.
 * The ImageView adapter the bindings call.
 */
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/** Static setters that bindings use on ImageViews. */
public class ImageViewBindingAdapter {

    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
