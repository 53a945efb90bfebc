/*
 * Abstract holder for a search screen with tabs: it exposes the search field, tab layout, toolbar
 * and view pager, and keeps a SearchViewModel slot that the constructor does not set.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import news.letknow.search.viewmodel.SearchViewModel;

public abstract class SearchTabsBinding extends ViewDataBinding {

    public final EditText searchField;
    public final TabLayout tabLayout;
    public final Toolbar toolbar;
    public final ViewPager viewPager;
    /**
     * Starts null, so any code that reads it must handle the null case.
     */
    protected SearchViewModel mViewModel;

    /**
     * The four views are stored as given, and none of them is null-checked.
     */
    protected SearchTabsBinding(final Object o, final View view, final int n,
                                final EditText searchField, final TabLayout tabLayout,
                                final Toolbar toolbar, final ViewPager viewPager) {
        super(o, view, n);
        this.searchField = searchField;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

}
