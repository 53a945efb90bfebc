/*
 * Base binding for a row that pairs a SwitchCompat with a description text inside a
 * ConstraintLayout. It holds only the three final view references, and the concrete subclass maps
 * them from the layout.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchDescriptionBaseBinding extends ViewDataBinding {
    public final TextView descriptionView;
    public final ConstraintLayout rootLayout;
    public final SwitchCompat switchView;
    protected SwitchDescriptionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView descriptionView
        , ConstraintLayout rootLayout
        , SwitchCompat switchView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
        this.rootLayout = rootLayout;
        this.switchView = switchView;
    }

}
