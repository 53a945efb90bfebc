/*
 * Lists keyword results, as plain strings, for the query typed in SearchActivity through a
 * KeywordSearchPresenter, and on a tap asks SearchActivity to open a hashtag search for the chosen
 * string. The base fragment builds the list and observes the presenter. This class supplies the
 * views, adapter, presenter and click target. It casts its activity to SearchActivity without a
 * check, so it must be hosted there.
 */
package news.letknow.blogs.feature.search.results;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import news.letknow.R;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.search.SearchActivity;
import news.letknow.blogs.feature.search.adapter.HashTagSearchAdapter;
import news.letknow.blogs.feature.search.repository.KeywordSearchRepository;
import news.letknow.blogs.feature.search.presenter.KeywordSearchPresenter;
import news.letknow.core.base.adapter.BaseAdapter;
import news.letknow.binding.SearchResultsBinding;

public class HashTagSearchFragment extends SearchResultsFragment<String, BaseView, KeywordSearchPresenter, SearchResultsBinding> {


    @Override
    protected Class<KeywordSearchPresenter> getViewModelClass() {
        return KeywordSearchPresenter.class;
    }

    public static HashTagSearchFragment newInstance() {
        return new HashTagSearchFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((SearchActivity)getActivity()).addQueryListener(this, query -> getViewModel().setQuery(query));
    }

    @Override
    protected void onItemClick(String item) {
        ((SearchActivity) getActivity()).openHashTagSearch(item);
    }

    @Override
    protected BaseAdapter createAdapter() {
        // The adapter receives onItemClick as a callback, the same target the base class's list
        // click listener calls.
        return new HashTagSearchAdapter(getViewModel(), this::onItemClick);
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
    protected KeywordSearchPresenter createViewModel() {
        return new KeywordSearchPresenter(new KeywordSearchRepository());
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
