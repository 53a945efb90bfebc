/*
 * Searches blogs with a BlogSearchPresenter switched to full-text mode, fed by the query of either
 * search host, and opens the tapped blog's page. The base fragment builds the list and observes
 * items, loading state and the empty flag. This class adds a search-icon refresh and keeps an
 * extra container visible only when items are listed and the query is empty. Apart from the
 * full-text switch in onActivityCreated, it behaves like BlogSearchFragment.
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

public class MyReadingsSearchFragment extends SearchResultsFragment<SimpleBlogDto, BaseView, BlogSearchPresenter, SearchResultsBinding> {

    @Override
    protected Class<BlogSearchPresenter> getViewModelClass() {
        return BlogSearchPresenter.class;
    }

    public static MyReadingsSearchFragment newInstance() {
        return new MyReadingsSearchFragment();
    }

    @Override
    protected void setupClickListeners() {
        super.setupClickListeners();

        // The search icon triggers the presenter's refresh; the base item-click listener set up by
        // super stays in place.
        getBinding().searchIcon.setOnClickListener(view -> getViewModel().refresh());
    }

    private void registerSearchCallback() {
        // Only SearchActivity and SearchMyReadingsActivity hosts forward queries; under another
        // activity the presenter gets none from here.
        if (getActivity() instanceof SearchActivity) {
            ((SearchActivity) getActivity()).addQueryListener(this, query -> getViewModel().setQuery(query));
        } else if (getActivity() instanceof SearchMyReadingsActivity) {
            ((SearchMyReadingsActivity) getActivity()).addQueryListener(this, query -> getViewModel().setQuery(query));
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        registerSearchCallback();
        // This flag is the one difference from BlogSearchFragment, which leaves the presenter's
        // mode as it is.
        getViewModel().setFullTextSearch(true);
    }

    @Override
    protected BaseAdapter createAdapter() {
        // Both adapter arguments are the same presenter.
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
        // The tapped blog's id opens BlogActivity, with the two flags passed through as given.
        BlogActivity.start(getContext(), item.getId(), false, true);
    }

    @Override
    protected void updateEmptyState(Boolean noItems) {
        super.updateEmptyState(noItems);
        // The content container (the history's clear control) shows only while the list holds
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
