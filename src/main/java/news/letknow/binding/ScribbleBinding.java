/*
 * Abstract binding exposing the scribble canvas view and its HUD as public final fields. A
 * subclass constructor assigns them once, after the ViewDataBinding constructor.
 */
package news.letknow.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import news.letknow.scribbles.ScribbleHud;
import news.letknow.scribbles.widget.ScribbleView;

public abstract class ScribbleBinding extends ViewDataBinding {

    @NonNull
    public final ScribbleHud hud;

    @NonNull
    public final ScribbleView scribbleView;

    protected ScribbleBinding(Object bindingComponent, View root, int localFieldCount
            , ScribbleHud hud
            , ScribbleView scribbleView) {
        super(bindingComponent, root, localFieldCount);
        this.hud = hud;
        this.scribbleView = scribbleView;
    }
}
