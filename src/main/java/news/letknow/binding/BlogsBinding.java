/*
 * Abstract data-binding holder that exposes an EditText, a Toolbar and a BlogsViewPager from one
 * layout as public final fields for callers to use directly.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import news.letknow.blogs.view.BlogsViewPager;

public abstract class BlogsBinding extends ViewDataBinding {

    public final EditText input;

    public final Toolbar toolbar;

    public final BlogsViewPager pager;

    /**
     * Subclasses pass in the views they have already located, and the first three arguments go
     * unchanged to ViewDataBinding.
     */
    protected BlogsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText input, Toolbar toolbar, BlogsViewPager pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
        this.toolbar = toolbar;
        this.pager = pager;
    }

}
