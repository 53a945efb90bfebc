/*
 * Abstract binding that exposes a ViewPager and a toolbar as public fields, which a subclass
 * supplies through the constructor.
 */
package news.letknow.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerToolbarBinding extends ViewDataBinding {

    public final ViewPager viewPager;
    public final Toolbar toolbar;

    protected ViewPagerToolbarBinding(Object bindingComponent, View root, int localFieldCount,
                                      ViewPager viewPager,
                                      Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);

        this.viewPager = viewPager;
        this.toolbar = toolbar;
    }
}
