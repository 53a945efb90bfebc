/*
 * Lists blocked readers with search and pull-to-refresh, backed by a BlockedReadersPresenter over
 * a BlockedReadersRepository. The presenter is obtained through ApprovedReadersViewModel, a
 * factory that calls back into createViewModel, so ViewModelProviders keeps one instance per
 * fragment store. After the activity is created, the fragment observes the presenter's
 * action-button flag to show or hide the unblock-all button, and wires that button to unblockAll.
 * It also forwards the host activity's search queries to setQuery. Row buttons pass the user to
 * selectUser, and the presenter reports back through unblocked(removed) with a plural toast.
 */
package news.letknow.blogs.feature.readers.myreaders.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import news.letknow.R;
import news.letknow.activity.UserProfileActivity;
import news.letknow.blogs.feature.readers.myreaders.MyReadersActivity;
import news.letknow.blogs.feature.readers.myreaders.adapter.ReadersAdapter;
import news.letknow.blogs.feature.readers.myreaders.repository.BlockedReadersRepository;
import news.letknow.blogs.feature.readers.myreaders.presenter.BlockedReadersPresenter;
import news.letknow.blogs.feature.search.results.SearchResultsFragment;
import news.letknow.blogs.util.CustomToast;
import news.letknow.blogs.util.MediaUtils;
import news.letknow.blogs.util.ViewVisibility;
import news.letknow.blogs.view.LoadingStateView;
import news.letknow.blogs.view.ReaderView;
import news.letknow.core.base.adapter.BaseAdapter;
import news.letknow.binding.BlockedReadersBinding;
import news.letknow.swagger.model.SimpleUserDto;

public class BlockedReadersFragment extends SearchResultsFragment<SimpleUserDto, BlockedReadersPresenter.PresenterView, BlockedReadersPresenter, BlockedReadersBinding>
        implements LoadingStateView.RetryListener, ReaderView.ReaderListener, BlockedReadersPresenter.PresenterView {

    @Override
    protected Class<BlockedReadersPresenter> getViewModelClass() {
        return BlockedReadersPresenter.class;
    }

    @Override
    protected BlockedReadersPresenter.PresenterView createActions() {
        return this;
    }

    @Override
    public void onUserAction(SimpleUserDto user) {
        getViewModel().selectUser(user);
    }

    @Override
    @LayoutRes
    protected int getLayoutId() {
        return R.layout.fragment_blocked_readers;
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
    public void unblocked(boolean removed) {
        // The plural message for the toast is picked by MediaUtils.getCountString from the removed
        // flag.
        String message = MediaUtils.getCountString(getActivity(),
                R.plurals.unblock_message, removed);
        new CustomToast(getActivity(),
                message,
                getResources().getDrawable(R.drawable.ic_check_white_24dp));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observers use the view lifecycle owner, so they detach when the view is destroyed and
        // are not duplicated when the view is recreated. This requires the view to exist at this
        // point.
        getViewModel().getActionButtonVisible().observe(getViewLifecycleOwner(), info -> setViewVisible(info));
        getBinding().actionButton.setOnClickListener(v -> getViewModel().unblockAll());
        ((MyReadersActivity) getActivity()).observeSearchQuery(this, s -> getViewModel().setQuery(s));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers visibility hints that arrive before the presenter has been
        // created. Once it exists, each switch to this tab triggers a reload.
        if (isVisibleToUser && getViewModel() != null) {
            getViewModel().refresh();
        }
    }

    @Override
    protected BaseAdapter createAdapter() {
        // The BLOCKED button type gives rows their blocked-reader action, which routes back to
        // onUserAction.
        return new ReadersAdapter((LoadingStateView.RetryListener) getViewModel(), this,
                ReaderView.ReaderButtonType.BLOCKED);
    }

    @Override
    protected View findEmptyView() {
        return getBinding().noItemView;
    }

    @Override
    protected SwipeRefreshLayout findSwipeRefresh() {
        return getBinding().swipeRefresh;
    }

    @Override
    protected RecyclerView findRecyclerView() {
        return getBinding().blockedReaders;
    }

    /**
     * false maps to GONE rather than INVISIBLE, so a hidden unblock-all button takes no layout
     * space.
     */
    private void setViewVisible(@NonNull Boolean visible) {
        if (visible) {
            getBinding().actionButton.setVisibility(View.VISIBLE);
        } else {
            getBinding().actionButton.setVisibility(View.GONE);
        }
    }

    // Without a search query the default empty view is used, otherwise the search one.
    @Override
    protected void updateEmptyState(@NonNull Boolean noItems) {
        // Example: with query "" the base class toggles noItemView and noSearchItemView stays
        // hidden. With query "bob" and an empty list, noItemView is hidden and noSearchItemView is
        // shown.
        if (TextUtils.isEmpty(getViewModel().getQueryLive().getValue())) {
            super.updateEmptyState(noItems);
            ViewVisibility.setVisible(getBinding().noSearchItemView, false);
        } else {
            ViewVisibility.setVisible(getBinding().noItemView, false);
            ViewVisibility.setVisible(getBinding().noSearchItemView,
                    noItems && !TextUtils.isEmpty(getViewModel().getQueryLive().getValue()));
        }
    }

    @NonNull
    @Override
    protected BlockedReadersPresenter obtainViewModel() {
        // The factory's create path ends in createViewModel below. ViewModelProviders only asks it
        // for a new presenter when this fragment's store has none, so the presenter survives
        // configuration changes.
        return ViewModelProviders.of(this, new ApprovedReadersViewModel(this)).get(BlockedReadersPresenter.class);
    }

    @Override
    protected BlockedReadersPresenter createViewModel() {
        // Each call builds a new presenter with its own BlockedReadersRepository.
        return new BlockedReadersPresenter(new BlockedReadersRepository());
    }
}
