/*
 * Abstract binding base for a profile row layout. It holds seven views, assigned once by the
 * subclass constructor: a ConstraintLayout container, icon and arrow images, label, subtitle and
 * value texts, and a divider.
 */
package news.letknow.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileItemBase extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final android.widget.ImageView iconImage;

    public final android.widget.ImageView arrowImage;

    public final android.widget.TextView labelText;

    public final android.widget.TextView subtitleText;

    public final android.widget.TextView valueText;

    public final View divider;

    /**
     * Arguments come in a different order from the fields: labelText first, then container,
     * iconImage, valueText, arrowImage, subtitleText and divider. Subclasses must pass views in
     * this order.
     */
    protected ProfileItemBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView labelText
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageView iconImage
        , android.widget.TextView valueText
        , android.widget.ImageView arrowImage
        , android.widget.TextView subtitleText
        , View divider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.divider = divider;
    }

}
