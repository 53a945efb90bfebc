/*
 * Abstract binding for a list screen that pairs a no-internet view with content: a toolbar, title,
 * recycler list, footer text and action button inside two linear layouts. It holds only final
 * references to these views, passed in by a subclass constructor, and declares no variables or
 * setters.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import news.letknow.view.NoInternetConnectionView;

public abstract class NoInternetListBinding extends ViewDataBinding {
    public final MaterialButton actionButton;

    public final LinearLayout contentLayout;

    public final TextView footerText;

    public final LinearLayout itemsContent;

    public final RecyclerView itemsList;

    public final Toolbar itemsToolbar;

    public final NoInternetConnectionView noInternetView;

    public final TextView titleText;

    protected NoInternetListBinding(Object bindingComponent, View root, int localFieldCount
        , NoInternetConnectionView noInternetView
        , MaterialButton actionButton
        , LinearLayout contentLayout
        , TextView titleText
        , RecyclerView itemsList
        , Toolbar itemsToolbar
        , LinearLayout itemsContent
        , TextView footerText
    ) {
        // Parameter order differs from field order, with noInternetView first and footerText last,
        // so a subclass must pass views by parameter position; the two LinearLayouts and the two
        // TextViews can be swapped without any compile or cast error.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
        this.itemsContent = itemsContent;
        this.itemsList = itemsList;
        this.itemsToolbar = itemsToolbar;
        this.noInternetView = noInternetView;
        this.titleText = titleText;
    }

}
