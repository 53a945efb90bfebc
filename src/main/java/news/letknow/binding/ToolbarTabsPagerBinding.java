/*
 * Holds a toolbar, a tab strip and a pager as public final fields, set once by a subclass that
 * locates them. The component, root and field count go unchanged to ViewDataBinding.
 */
package news.letknow.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Base for a screen with a toolbar, a tab strip and the pager the tabs switch.
 */
public abstract class ToolbarTabsPagerBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final Toolbar toolbar;

    /**
     * The order is pager, tabs, toolbar, which is the reverse of the slot order the implementing
     * class maps them in.
     */
    protected ToolbarTabsPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager pager
        , TabLayout tabs
        , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }
}
