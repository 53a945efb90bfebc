/*
 * Declares the search screen views as final fields and keeps the BaseSearchPresenter the layout
 * binds to. The views are the search icon, results RecyclerView, empty-state and content
 * FrameLayouts, SwipeRefreshLayout, title TextView and Toolbar. RecentSearchBinding fills these
 * from its mapped views, sets viewModel through its setViewModel and reads refreshLayout during
 * executeBindings. The constructor stores the references after ViewDataBinding records the root
 * and local field count.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import news.letknow.blogs.feature.search.presenter.BaseSearchPresenter;

public abstract class SearchResultsBinding extends ViewDataBinding {

    public final ImageView searchIcon;
    public final RecyclerView resultsList;
    public final FrameLayout noItemContainer;
    public final FrameLayout contentContainer;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleView;
    public final Toolbar toolbar;

    protected BaseSearchPresenter viewModel;

    protected SearchResultsBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView searchIcon, RecyclerView resultsList, FrameLayout noItemContainer, FrameLayout contentContainer
            , SwipeRefreshLayout refreshLayout, TextView titleView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.searchIcon = searchIcon;
        this.resultsList = resultsList;
        this.noItemContainer = noItemContainer;
        this.contentContainer = contentContainer;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }
}
