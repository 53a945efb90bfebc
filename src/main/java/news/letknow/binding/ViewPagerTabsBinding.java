/*
 * Exposes a screen's view pager, tab strip and toolbar as public final fields. The constructor
 * stores each view exactly as the subclass passes it in.
 */
package news.letknow.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabsBinding extends ViewDataBinding {

    public final ViewPager pager;
    public final TabLayout tabs;
    public final Toolbar toolbar;

    protected ViewPagerTabsBinding(Object component, View root, int intValue, ViewPager pager, TabLayout tabs, Toolbar toolbar) {
        super(component, root, intValue);
        this.pager = pager;
        this.tabs = tabs;
        this.toolbar = toolbar;
    }
}
