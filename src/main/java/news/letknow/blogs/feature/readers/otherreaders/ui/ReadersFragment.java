/*
 * Lists someone else's blog readers. newInstance stores ReadersArguments in the bundle, and
 * createViewModel reads it back to build the data source for that blog. SearchResultsFragment is
 * given the adapter and the list, empty and refresh views through the find methods.
 * onActivityCreated ties the swipe refresh to the view model and makes the fragment follow the
 * host activity's query.
 */
package news.letknow.blogs.feature.readers.otherreaders.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import news.letknow.R;
import news.letknow.activity.UserProfileActivity;
import news.letknow.binding.FragmentReadersBinding;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.readers.myreaders.adapter.ReadersAdapter;
import news.letknow.blogs.feature.readers.otherreaders.ReadersActivity;
import news.letknow.blogs.feature.readers.otherreaders.data.ReadersDataSource;
import news.letknow.blogs.feature.readers.otherreaders.viewmodel.ReadersViewModel;
import news.letknow.blogs.feature.search.results.SearchResultsFragment;
import news.letknow.blogs.misc.LoadingState;
import news.letknow.blogs.view.ReaderView;
import news.letknow.core.base.adapter.BaseAdapter;
import news.letknow.swagger.model.SimpleUserDto;

/**
 * The readers of someone else's blog, searched by the text of the screen's toolbar. A row opens
 * the reader's profile.
 */
public class ReadersFragment extends SearchResultsFragment<SimpleUserDto, BaseView, ReadersViewModel, FragmentReadersBinding> {

    private static final String ARGUMENTS = "ARGUMENTS";

    public static ReadersFragment newInstance(ReadersArguments arguments) {
        ReadersFragment fragment = new ReadersFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARGUMENTS, arguments);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected Class<ReadersViewModel> getViewModelClass() {
        return ReadersViewModel.class;
    }

    @Override
    protected ReadersViewModel createViewModel() {
        // The arguments must come from newInstance; without them, requireArguments throws.
        ReadersArguments arguments = (ReadersArguments) requireArguments().getSerializable(ARGUMENTS);
        return new ReadersViewModel(new ReadersDataSource(arguments.getBlogId()));
    }

    @Override
    protected BaseView createActions() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_readers;
    }

    @Override
    protected void onItemClick(SimpleUserDto user) {
        UserProfileActivity.launch(requireContext(), user.getId());
    }

    @Override
    protected BaseAdapter createAdapter() {
        // The view model serves as the retry listener. No row listener is given; a tap reaches
        // onItemClick instead.
        return new ReadersAdapter(getViewModel(), null, ReaderView.ReaderButtonType.OTHER_BLOG);
    }

    @Override
    protected View findEmptyView() {
        // The layout must contain emptyText, list and refreshLayout. These ids are looked up in
        // the binding's root.
        return getBinding().getRoot().findViewById(R.id.emptyText);
    }

    @Override
    protected RecyclerView findRecyclerView() {
        return getBinding().getRoot().findViewById(R.id.list);
    }

    @Override
    protected SwipeRefreshLayout findSwipeRefresh() {
        return getBinding().getRoot().findViewById(R.id.refreshLayout);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A pull on the swipe refresh calls refresh on the view model.
        getSwipeRefresh().setOnRefreshListener(getViewModel()::refresh);
        // The spinner shows only while the state is REFRESHING. A null or other state hides it.
        getViewModel().getLoadingState().observe(getViewLifecycleOwner(), state ->
                getSwipeRefresh().setRefreshing(state != null && state.status == LoadingState.Status.REFRESHING));
        ((ReadersActivity) getActivity()).observeQuery(this, s -> getViewModel().setQuery(s));
    }
}
