/*
 * Base for search result screens. When the activity is created, it builds the list from the
 * subclass's adapter, wires item taps, and binds the presenter's items, loading state and empty
 * flag to the adapter and the empty view. Subclasses supply views, adapter, presenter and click
 * handling. The presenter comes from a fragment-scoped ViewModelProvider whose factory calls back
 * into createViewModel.
 */
package news.letknow.blogs.feature.search.results;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import news.letknow.R;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.search.repository.SearchQuerySource;
import news.letknow.blogs.feature.search.presenter.BaseSearchPresenter;
import news.letknow.blogs.misc.LoadingState;
import news.letknow.blogs.util.ViewVisibility;
import news.letknow.core.base.adapter.BaseAdapter;
import news.letknow.core.base.fragment.BaseFragment2;
import news.letknow.util.ItemClickHelper;
import news.letknow.widget.ListSpacingDecoration;

public abstract class SearchResultsFragment<DataT, ActionT extends BaseView,
        ViewModelT extends BaseSearchPresenter<? extends SearchQuerySource<DataT>, DataT, ActionT>, BindingT extends ViewDataBinding>
        extends BaseFragment2<ActionT, ViewModelT, BindingT> {

    /**
     * Set in initRecyclerView, before setupClickListeners and observeViewModel, which both use it.
     */
    private BaseAdapter<? extends RecyclerView.ViewHolder, DataT> adapter;

    abstract protected Class<ViewModelT> getViewModelClass();

    abstract protected void onItemClick(DataT data);

    abstract protected ViewModelT createViewModel();

    abstract protected BaseAdapter createAdapter();

    abstract protected View findEmptyView();

    abstract protected RecyclerView findRecyclerView();

    abstract protected SwipeRefreshLayout findSwipeRefresh();

    private void initRecyclerView() {
        adapter = createAdapter();
        // The observer is registered before items are observed, so the first batch of inserted
        // items is already seen.
        adapter.registerAdapterDataObserver(new ScrollToTopObserver(this));
        getRecyclerView().setLayoutManager(new LinearLayoutManager(requireContext()));
        getRecyclerView().setAdapter(adapter);
        getRecyclerView().addItemDecoration(createItemDecoration());
        // The pull-to-refresh indicator cycles through these three colours.
        getSwipeRefresh().setColorSchemeResources(R.color.primary_dark, R.color.primary, R.color.primary_alpha_focus);
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new ListSpacingDecoration(requireContext(), R.dimen.margin_xxxsmall);
    }

    protected SwipeRefreshLayout getSwipeRefresh() {
        return findSwipeRefresh();
    }

    protected void setupClickListeners() {
        ItemClickHelper.addTo(getRecyclerView()).setOnItemClickListener((recyclerView, position, v) -> {
            // Positions the adapter does not count as data are ignored, so only items reach
            // onItemClick.
            if (adapter.isDataPosition(position))
                onItemClick(adapter.getItem(position));
        });
    }

    protected View getEmptyView() {
        return findEmptyView();
    }

    protected RecyclerView getRecyclerView() {
        return findRecyclerView();
    }

    private void observeViewModel() {
        // The method references capture adapter at this point, so it must already be set; this is
        // why initRecyclerView runs first.
        getViewModel().getItems().observe(getViewLifecycleOwner(), adapter::setItems);
        getViewModel().getLoadingState().observe(getViewLifecycleOwner(), adapter::setLoadingState);
        getViewModel().getNoItems().observe(getViewLifecycleOwner(), this::updateEmptyState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initRecyclerView();
        setupClickListeners();
        observeViewModel();
    }

    @Override
    protected ViewModelT obtainViewModel() {
        // An existing presenter of this class for this fragment is returned if there is one, so it
        // survives configuration changes; only otherwise does the factory build one through
        // createViewModel.
        return ViewModelProviders.of(this, new SearchViewModelFactory(this)).get(getViewModelClass());
    }

    protected void updateEmptyState(Boolean noItems) {
        // The empty view shows only when there are no items and loading has completed; for
        // example, noItems true while a load is running keeps it hidden. A loading state must
        // already be set and noItems must be non-null, since both are dereferenced.
        ViewVisibility.setVisible(getEmptyView(), noItems && getViewModel().getLoadingState().getValue().status == LoadingState.Status.COMPLETED);
    }

}
