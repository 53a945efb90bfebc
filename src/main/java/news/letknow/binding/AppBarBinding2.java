/*
 * Abstract data-binding base that exposes an app bar layout, its toolbar and an action button as
 * public final views, set once by a subclass constructor. It also holds a protected ActionHandler
 * field for subclasses.
 */
package news.letknow.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import news.letknow.core.base.viewmodel.ActionHandler;

public abstract class AppBarBinding2 extends ViewDataBinding {

    protected ActionHandler callbacks;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final AppCompatButton actionButton;
    /**
     * localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
     * The three views come from the subclass's mapped bindings array.
     */
    protected AppBarBinding2(Object bindingComponent, View root, int localFieldCount
            , com.google.android.material.appbar.AppBarLayout appBar
            , androidx.appcompat.widget.Toolbar toolbar
            , AppCompatButton actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
    }

}
