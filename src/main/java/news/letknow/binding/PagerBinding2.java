/*
 * Holds a ViewPager and its TabLayout as final fields for a subclass such as TabsPagerBinding. The
 * constructor stores them after ViewDataBinding records the root and field count.
 */
package news.letknow.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class PagerBinding2 extends ViewDataBinding {
    public final ViewPager pager;
    public final TabLayout tabLayout;

    protected PagerBinding2(Object bindingComponent, View root, int localFieldCount
            , ViewPager pager, TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.pager = pager;
        this.tabLayout = tabLayout;
    }
}
