/*
 * Shows blog search results in the shared search layout, passes the query typed in the host
 * activity to a BlogSearchPresenter, and opens the tapped blog's page. The base fragment builds
 * the list, observes the presenter's items, loading state and empty flag, and calls the overrides
 * here for views, adapter, presenter and clicks. This class adds a search-icon refresh and keeps
 * an extra container in step with the empty state.
 */
package news.letknow.blogs.feature.search.results;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import news.letknow.R;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.blog.otherblog.BlogActivity;
import news.letknow.blogs.feature.search.SearchActivity;
import news.letknow.blogs.feature.search.SearchMyReadingsActivity;
import news.letknow.blogs.feature.search.adapter.BlogSearchAdapter;
import news.letknow.blogs.feature.search.repository.BlogSearchRepository;
import news.letknow.blogs.feature.search.presenter.BlogSearchPresenter;
import news.letknow.blogs.util.ViewVisibility;
import news.letknow.core.base.adapter.BaseAdapter;
import news.letknow.binding.SearchResultsBinding;
import news.letknow.swagger.model.SimpleBlogDto;

public class BlogSearchFragment extends SearchResultsFragment<SimpleBlogDto, BaseView, BlogSearchPresenter, SearchResultsBinding> {

    @Override
    protected Class<BlogSearchPresenter> getViewModelClass() {
        return BlogSearchPresenter.class;
    }

    public static BlogSearchFragment newInstance() {
        return new BlogSearchFragment();
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();

        // Tapping the search icon asks the presenter to refresh; the item-click listener set up by
        // super stays in place.
        getBinding().searchIcon.setOnClickListener(view -> getViewModel().refresh());
    }

    private void registerSearchCallback() {
        // The listener is registered with whichever of the two search hosts holds this fragment;
        // under any other activity no query reaches the presenter from here.
        if (getActivity() instanceof SearchActivity) {
            ((SearchActivity) getActivity()).addQueryListener(this, query -> getViewModel().setQuery(query));
        } else if (getActivity() instanceof SearchMyReadingsActivity) {
            ((SearchMyReadingsActivity) getActivity()).addQueryListener(this, query -> getViewModel().setQuery(query));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registration follows super, so the adapter and observers created by the base class
        // already exist by the time a query is forwarded.
        registerSearchCallback();
    }

    @Override
    protected BaseAdapter createAdapter() {
        // The same presenter fills both of the adapter's constructor slots.
        return new BlogSearchAdapter(getViewModel(), getViewModel());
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
    protected void onItemClick(SimpleBlogDto item) {
        // Opens the blog's page by id; the two flags are passed to BlogActivity.start as given.
        BlogActivity.start(getContext(), item.getId(), false, true);
    }

    @Override
    protected void updateEmptyState(Boolean noItems) {
        super.updateEmptyState(noItems);
        // The content container (the history's clear control) is shown only while the list holds
        // items and the value from getQueryLive() is empty, so while the history is listed.
        ViewVisibility.setVisible(getBinding().contentContainer, !noItems && TextUtils.isEmpty(getViewModel().getQueryLive().getValue()));
    }

    @Override
    protected BlogSearchPresenter createViewModel() {
        return new BlogSearchPresenter(new BlogSearchRepository());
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
