/*
 * Holds direct references to the seven views of an app bar screen: the app bar, coordinator,
 * toolbar, header image, title, subtitle and action button. A concrete subclass finds these views
 * in the inflated layout and passes them in once. The fields are final, so each one points at the
 * same view for the binding's whole life.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public abstract class AppBarBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final TextView titleView;
    public final ImageView headerImage;
    public final CoordinatorLayout coordinator;
    public final TextView subtitleView;
    public final MaterialButton actionButton;
    public final Toolbar toolbar;
    protected AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , TextView titleView
        , ImageView headerImage
        , CoordinatorLayout coordinator
        , TextView subtitleView
        , MaterialButton actionButton
        , Toolbar toolbar
        ) {
        // The base class is set up first with the binding component, root and observed-slot count.
        // Only then are the view fields assigned, and none of them changes afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.titleView = titleView;
        this.headerImage = headerImage;
        this.coordinator = coordinator;
        this.subtitleView = subtitleView;
        this.actionButton = actionButton;
        this.toolbar = toolbar;
    }

}
