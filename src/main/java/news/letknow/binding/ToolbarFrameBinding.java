/*
 * Abstract binding that exposes a FrameLayout container and a Toolbar from one layout as public
 * final fields for callers to use directly; subclasses supply both views through the constructor.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarFrameBinding extends ViewDataBinding {

    public final FrameLayout container;

    public final Toolbar toolbar;

    protected ToolbarFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolbar = toolbar;
    }

}
