/*
 * Shows the blog's approved readers as a searchable, pull-to-refresh list on top of
 * SearchResultsFragment, with ApprovedReadersPresenter as its view model and the fragment itself
 * as the presenter's callback view. The search query comes from the hosting MyReadersActivity and
 * is pushed into the presenter. The presenter's current query then decides which empty view is
 * shown. Tapping a row opens that user's profile. A row's action button hands the user to the
 * presenter, and the blocked() callback confirms with a toast. Each time the tab becomes visible,
 * the list is refreshed.
 */
package news.letknow.blogs.feature.readers.myreaders.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import news.letknow.R;
import news.letknow.activity.UserProfileActivity;
import news.letknow.blogs.feature.readers.myreaders.MyReadersActivity;
import news.letknow.blogs.feature.readers.myreaders.adapter.ReadersAdapter;
import news.letknow.blogs.feature.readers.myreaders.repository.ApprovedReadersRepository;
import news.letknow.blogs.feature.readers.myreaders.presenter.ApprovedReadersPresenter;
import news.letknow.blogs.feature.search.results.SearchResultsFragment;
import news.letknow.blogs.util.CustomToast;
import news.letknow.blogs.util.ViewVisibility;
import news.letknow.blogs.view.LoadingStateView;
import news.letknow.blogs.view.ReaderView;
import news.letknow.core.base.adapter.BaseAdapter;
import news.letknow.binding.ReadersListBinding2;
import news.letknow.swagger.model.SimpleUserDto;

public class ApprovedReadersFragment extends SearchResultsFragment<SimpleUserDto, ApprovedReadersPresenter.PresenterView, ApprovedReadersPresenter, ReadersListBinding2>
        implements LoadingStateView.RetryListener, ReaderView.ReaderListener, ApprovedReadersPresenter.PresenterView {

    @Override
    protected Class<ApprovedReadersPresenter> getViewModelClass() {
        return ApprovedReadersPresenter.class;
    }

    /**
     * Returning this makes the fragment the presenter's view, so presenter results such as
     * blocked() land in the methods below.
     */
    @Override
    protected ApprovedReadersPresenter.PresenterView createActions() {
        return this;
    }

    @Override
    public void blocked() {
        new CustomToast(getActivity(),
                getString(R.string.block_message),
                getResources().getDrawable(R.drawable.ic_check_white_24dp));
    }

    @Override
    @LayoutRes
    protected int getLayoutId() {
        return R.layout.fragment_approved_readers;
    }

    @Override
    protected void onItemClick(@NonNull SimpleUserDto item) {
        openUserProfile(item);
    }

    protected void openUserProfile(@NonNull SimpleUserDto user) {
        UserProfileActivity.launch(requireContext(), user.getId());
    }

    @Override
    public void onRetry() {
        getViewModel().retry();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // After the base setup, queries observed on the host are forwarded to setQuery. The cast
        // means this fragment only works inside MyReadersActivity, and the subscription is bound
        // to this fragment as its owner.
        super.onActivityCreated(savedInstanceState);
        ((MyReadersActivity) getActivity()).observeSearchQuery(this, s -> getViewModel().setQuery(s));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager can deliver the visibility hint before the view model exists, so the null check
        // skips the refresh in that case. Otherwise every switch to this tab reloads the list.
        if (isVisibleToUser && getViewModel() != null) {
            getViewModel().refresh();
        }
    }

    @Override
    protected BaseAdapter createAdapter() {
        // Retry rows call the presenter directly through the RetryListener cast, while row buttons
        // call back into this fragment as ReaderListener. APPROVED selects the button variant for
        // approved readers.
        return new ReadersAdapter((LoadingStateView.RetryListener) getViewModel(), this,
                ReaderView.ReaderButtonType.APPROVED);
    }

    @Override
    protected View findEmptyView() {
        return getBinding().emptyText;
    }

    @Override
    protected SwipeRefreshLayout findSwipeRefresh() {
        return getBinding().refreshLayout;
    }

    @Override
    protected RecyclerView findRecyclerView() {
        return getBinding().list;
    }

    // Without a search query the default empty view is used, otherwise the search one.
    @Override
    protected void updateEmptyState(@NonNull Boolean noItems) {
        // Example: with a null or "" query, the base class handles emptyText and the search
        // container stays hidden. With query "ann" and no results, emptyText is hidden and the
        // container is shown. With "ann" and some results, both are hidden.
        if (TextUtils.isEmpty(getViewModel().getQueryLive().getValue())) {
            super.updateEmptyState(noItems);
            ViewVisibility.setVisible(getBinding().container, false);
        } else {
            ViewVisibility.setVisible(getBinding().emptyText, false);
            ViewVisibility.setVisible(getBinding().container,
                    noItems && !TextUtils.isEmpty(getViewModel().getQueryLive().getValue()));
        }
    }

    @Override
    protected ApprovedReadersPresenter createViewModel() {
        // Each call builds a new presenter over a new ApprovedReadersRepository. No state is
        // carried over from any earlier instance.
        return new ApprovedReadersPresenter(new ApprovedReadersRepository());
    }

    @Override
    public void onUserAction(SimpleUserDto user) {
        // An approved row's button goes straight to selectUser, with no confirmation dialog,
        // unlike the requests tab.
        getViewModel().selectUser(user);
    }
}
