/*
 * Holds four views of a coordinator-rooted screen: the root, a done button, a skip text and a
 * toolbar. The constructor assigns each one once, and they stay fixed for the life of the binding.
 * OnboardingBindingImpl extends this class and maps the views from its layout by position.
 */
package news.letknow.binding;

import android.view.View;

public abstract class ToolbarBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.Button doneButton;
    public final android.widget.TextView skipView;
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
            , android.widget.Button doneButton
            , android.widget.TextView skipView
            , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.doneButton = doneButton;
        this.skipView = skipView;
        this.toolbar = toolbar;
    }

}
