/*
 * Lists location results for the query typed in SearchActivity through a LocationSearchPresenter,
 * and opens a location search for the tapped LocationDto. The base fragment owns the list, its
 * observers and the empty view. This class supplies only views, adapter, presenter and click
 * target. It casts its activity to SearchActivity both when registering for queries and on a tap,
 * so it has to live inside that activity.
 */
package news.letknow.blogs.feature.search.results;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import news.letknow.R;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.search.SearchActivity;
import news.letknow.blogs.feature.search.adapter.LocationSearchAdapter;
import news.letknow.blogs.feature.search.repository.LocationSearchRepository;
import news.letknow.blogs.feature.search.presenter.LocationSearchPresenter;
import news.letknow.core.base.adapter.BaseAdapter;
import news.letknow.binding.SearchResultsBinding;
import news.letknow.swagger.model.LocationDto;

public class LocationSearchFragment extends SearchResultsFragment<LocationDto, BaseView, LocationSearchPresenter, SearchResultsBinding> {

    @Override
    protected Class<LocationSearchPresenter> getViewModelClass() {
        return LocationSearchPresenter.class;
    }

    public static LocationSearchFragment newInstance() {
        return new LocationSearchFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((SearchActivity)getActivity()).addQueryListener(this, query -> getViewModel().setQuery(query));
    }

    @Override
    protected BaseAdapter createAdapter() {
        // onItemClick is handed to the adapter as its click callback as well.
        return new LocationSearchAdapter(getViewModel(), this::onItemClick);
    }

    @Override
    protected View findEmptyView() {
        return getBinding().noItemContainer;
    }

    @Override
    protected RecyclerView findRecyclerView() {
        return getBinding().resultsList;
    }

    @Override
    protected SwipeRefreshLayout findSwipeRefresh() {
        return getBinding().refreshLayout;
    }

    @Override
    protected void onItemClick(LocationDto item) {
        ((SearchActivity) getActivity()).openLocationSearch(item);
    }

    @Override
    protected LocationSearchPresenter createViewModel() {
        return new LocationSearchPresenter(new LocationSearchRepository());
    }

    @Override
    protected BaseView createActions() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_search_common;
    }
}
