/*
 * Holds the views of a web app card, found and passed in by a generated subclass: image, name,
 * description and the details and run buttons. They are kept as public final fields for callers to
 * reach directly.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Base for a web app card: image, name, description and the details and run buttons.
 */
public abstract class WebAppItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView description;
    @NonNull
    public final MaterialButton details;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView name;
    @NonNull
    public final MaterialButton run;

    protected WebAppItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView description, MaterialButton details, ImageView image
        , TextView name, MaterialButton run) {
        // The base stores the root and the count of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.description = description;
        this.details = details;
        this.image = image;
        this.name = name;
        this.run = run;
    }
}
