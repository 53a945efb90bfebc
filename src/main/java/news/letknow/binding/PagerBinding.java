/*
 * Abstract holder exposing a layout's ViewPager and Toolbar as public final fields; the
 * constructor stores them without checks, and PagerLayoutBinding supplies them.
 */
package news.letknow.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class PagerBinding extends ViewDataBinding {

    public final ViewPager pager;
    public final Toolbar toolbar;

    protected PagerBinding(final Object o, final View view, final int n, final ViewPager pager,
                           final Toolbar toolbar) {
        super(o, view, n);
        this.pager = pager;
        this.toolbar = toolbar;
    }

}
