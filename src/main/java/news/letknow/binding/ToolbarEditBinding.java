/*
 * Holds a container FrameLayout, an EditText and a toolbar from one layout. The protected
 * constructor assigns each one once, and each is exposed as a public final field. It declares no
 * bound variables and no inflate helpers.
 */
package news.letknow.binding;

import android.view.View;

public abstract class ToolbarEditBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.FrameLayout containerLayout;
    public final android.widget.EditText editText;
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ToolbarEditBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout containerLayout
            , android.widget.EditText editText
            , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.editText = editText;
        this.toolbar = toolbar;
    }

}
