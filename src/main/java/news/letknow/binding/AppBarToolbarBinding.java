/*
 * Holds direct references to an app bar layout, its toolbar and a navigation image button. A
 * subclass constructor hands them in once, and they stay in public final fields so callers can use
 * them without looking the views up.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarToolbarBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final ImageButton navigationButton;
    public final Toolbar toolbar;

    protected AppBarToolbarBinding(Object component, View root, int localFieldCount, ImageButton navigationButton, Toolbar toolbar, AppBarLayout appBarLayout) {
        super(component, root, localFieldCount);
        this.navigationButton = navigationButton;
        this.toolbar = toolbar;
        this.appBarLayout = appBarLayout;
    }
}
