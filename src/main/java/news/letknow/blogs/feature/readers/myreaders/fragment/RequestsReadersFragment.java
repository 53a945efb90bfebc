/*
 * Lists pending reader requests with search and refresh, backed by a ReaderSettingsViewModel over
 * a RequestsReadersRepository and obtained through the RequestsReadersViewModel factory. A row's
 * action button stores the user in the view model, then opens a ConfirmDialog. The approve, block
 * and reject calls take no user argument and rely on that stored selection. When the view model
 * reports approved, declined or blocked, a toast is shown and the list is refreshed. The host must
 * be a MyReadersActivity that also implements CountListener. It receives every emitted request
 * count and supplies the search query.
 */
package news.letknow.blogs.feature.readers.myreaders.fragment;

import android.content.Context;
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
import news.letknow.blogs.feature.blog.myblog.EditBlogActivity;
import news.letknow.blogs.feature.readers.myreaders.MyReadersActivity;
import news.letknow.blogs.feature.readers.myreaders.ReadersTabListener;
import news.letknow.blogs.feature.readers.myreaders.adapter.ReadersAdapter;
import news.letknow.blogs.feature.readers.myreaders.repository.RequestsReadersRepository;
import news.letknow.blogs.feature.readers.myreaders.presenter.ReaderSettingsViewModel;
import news.letknow.blogs.feature.search.results.SearchResultsFragment;
import news.letknow.blogs.util.CustomToast;
import news.letknow.blogs.util.MediaUtils;
import news.letknow.blogs.util.ViewVisibility;
import news.letknow.blogs.view.LoadingStateView;
import news.letknow.blogs.view.ReaderView;
import news.letknow.common.dialog.ConfirmDialog;
import news.letknow.core.base.adapter.BaseAdapter;
import news.letknow.binding.ReadersListBinding;
import news.letknow.swagger.model.SimpleUserDto;
import news.letknow.util.api.ApiError;

public class RequestsReadersFragment extends SearchResultsFragment<SimpleUserDto, ReaderSettingsViewModel.PresenterView, ReaderSettingsViewModel, ReadersListBinding>
        implements LoadingStateView.RetryListener, ReaderView.ReaderListener,
        ReaderSettingsViewModel.PresenterView, ReadersTabListener {

    /**
     * Implemented by the host activity, which receives each value the view model's count LiveData
     * emits.
     */
    public interface CountListener {
        void onCountChanged(Integer count);
    }

    /**
     * Set in onAttach and read only by the count observer. onAttach runs before onActivityCreated,
     * so the observer sees it non-null.
     */
    private CountListener listener;

    private void showApproveDialog() {
        // The child fragment manager ties the dialog to this fragment rather than to the activity.
        ConfirmDialog.show(requireContext(), getChildFragmentManager());
    }

    @Override
    protected Class<ReaderSettingsViewModel> getViewModelClass() {
        return ReaderSettingsViewModel.class;
    }

    @Override
    protected ReaderSettingsViewModel.PresenterView createActions() {
        return this;
    }

    @Override
    public void declined() {
        new CustomToast(getActivity(), getString(R.string.decline_message),
                getResources().getDrawable(R.drawable.ic_check_white_24dp));
        // A refresh follows each successful action so the handled request drops out of the list.
        getViewModel().refresh();
    }

    @Override
    public void blocked() {
        new CustomToast(getActivity(), getString(R.string.block_message),
                getResources().getDrawable(R.drawable.ic_check_white_24dp));
        getViewModel().refresh();
    }

    @Override
    public void openSettings() {
        EditBlogActivity.start(requireContext());
    }

    @Override
    public void onClearRequests() {
        // This approves rather than clears. It acts on the user that onUserAction stored with
        // setSelectedUser before the dialog opened.
        getViewModel().approve();
    }

    @Override
    public void block() {
        getViewModel().block();
    }

    @Override
    public void clearRequests() {
        // Rejects the request for the user stored by onUserAction.
        getViewModel().reject();
    }

    @Override
    @LayoutRes
    protected int getLayoutId() {
        return R.layout.fragment_requests_readers;
    }

    @Override
    protected void onItemClick(@NonNull SimpleUserDto item) {
        openUserProfile(item);
    }

    @Override
    public void approved(boolean removed) {
        // The plural message for the toast is picked by MediaUtils.getCountString from the removed
        // flag.
        String message = MediaUtils.getCountString(getActivity(),
                R.plurals.approve_message, removed);
        new CustomToast(getActivity(),
                message,
                getResources().getDrawable(R.drawable.ic_check_white_24dp));
        getViewModel().refresh();
    }

    @Override
    public void onRetry() {
        getViewModel().retry();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both observers are bound to the view lifecycle, so they are dropped with the view. The
        // count observer forwards every emitted count to the host unchanged.
        getViewModel().getActionButtonVisible().observe(getViewLifecycleOwner(), this::setListVisible);
        getViewModel().getCount().observe(getViewLifecycleOwner(), integer -> listener.onCountChanged(integer));
        ((MyReadersActivity) getActivity()).observeSearchQuery(this, s -> getViewModel().setQuery(s));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException at attach time if the host activity does not implement
        // CountListener.
        listener = (CountListener) context;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skips the refresh while the view model is still null, which happens if the pager sends
        // the hint before creation. Otherwise it reloads on every switch to this tab.
        if (isVisibleToUser && getViewModel() != null) {
            getViewModel().refresh();
        }
    }

    @Override
    protected BaseAdapter createAdapter() {
        // The REQUESTS button type routes each row's action to onUserAction, which opens the
        // confirmation dialog.
        return new ReadersAdapter((LoadingStateView.RetryListener) getViewModel(), this,
                ReaderView.ReaderButtonType.REQUESTS);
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
        return getBinding().requestsReaders;
    }

    @Override
    public void showError(@NonNull ApiError error) {
        // Delegates unchanged to the base error display.
        super.showError(error);
    }

    private void setListVisible(@NonNull Boolean visible) {
        // Despite its name, this toggles the action button. false maps to GONE, so the button
        // takes no layout space.
        if (visible) {
            getBinding().actionButton.setVisibility(View.VISIBLE);
        } else {
            getBinding().actionButton.setVisibility(View.GONE);
        }
    }

    // Without a search query the default empty view is used, otherwise the search one.
    @Override
    protected void updateEmptyState(@NonNull Boolean noItems) {
        // Example: with query null, the base class handles noItemView. With query "kim" and zero
        // results, noItemView is forced hidden and noSearchItemView is shown.
        if (TextUtils.isEmpty(getViewModel().getQueryLive().getValue())) {
            super.updateEmptyState(noItems);
            ViewVisibility.setVisible(getBinding().noSearchItemView, false);
        } else {
            ViewVisibility.setVisible(getBinding().noItemView, false);
            ViewVisibility.setVisible(getBinding().noSearchItemView,
                    noItems && !TextUtils.isEmpty(getViewModel().getQueryLive().getValue()));
        }
    }

    @Override
    protected ReaderSettingsViewModel createViewModel() {
        return new ReaderSettingsViewModel(new RequestsReadersRepository());
    }

    @NonNull
    @Override
    protected ReaderSettingsViewModel obtainViewModel() {
        // ViewModelProviders calls the factory only when this fragment's store holds no
        // ReaderSettingsViewModel yet. The factory then calls createViewModel, so one instance is
        // kept across configuration changes.
        return ViewModelProviders.of(this,
                new RequestsReadersViewModel(this)).get(ReaderSettingsViewModel.class);
    }

    protected void openUserProfile(@NonNull SimpleUserDto creator) {
        UserProfileActivity.launch(requireContext(), creator.getId());
    }

    @Override
    public void onUserAction(SimpleUserDto user) {
        // The selection must be stored before the dialog opens, because approve, block and reject
        // read it from the view model rather than taking a user.
        getViewModel().setSelectedUser(user);
        showApproveDialog();
    }
}
