/*
 * Holds the logo, the BlogsViewPager and the toolbar of the blogs pager screen, plus its
 * BlogsPagerViewModel, for a concrete subclass. The constructor only stores the view references
 * after ViewDataBinding records the root and local field count.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import news.letknow.blogs.view.BlogsViewPager;
import news.letknow.feature.blogs.pager.viewmodel.BlogsPagerViewModel;

public abstract class BlogsPagerBinding extends ViewDataBinding {

    public final ImageView logo;
    public final BlogsViewPager viewPager;
    public final Toolbar toolbar;

    protected BlogsPagerViewModel viewModel;

    protected BlogsPagerBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView logo, BlogsViewPager viewPager, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.logo = logo;
        this.viewPager = viewPager;
        this.toolbar = toolbar;
    }
}
