/*
 * Shows a swipe-refreshable list of posts of one PostStatus type, which it reads from its
 * arguments. onActivityCreated sets up, in order, the image loader, the adapter and the view-model
 * observers. The adapter needs the loader, and the observers push items into the adapter. For the
 * BLOG and MY_BLOG types, the refresh spinner follows an activity-scoped blog view model, and a
 * swipe does not refresh this fragment's view model. Post actions run through a PostActionHandler:
 * a confirmed delete calls refreshAndLoad and a confirmed pin calls reloadDetails. Results from
 * post details with code 10001 update the pinned state.
 */
package news.letknow.blogs.feature.posts.compose;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProviders;

import org.greenrobot.eventbus.EventBus;

import news.letknow.R;
import news.letknow.binding.FragmentPostsBinding;
import news.letknow.blogs.feature.blog.myblog.viewmodel.BlogOptionsViewModel;
import news.letknow.blogs.feature.blog.otherblog.viewmodel.BlogViewModel;
import news.letknow.blogs.feature.posts.actions.PostActionHandler;
import news.letknow.blogs.feature.posts.adapters.PostsAdapter;
import news.letknow.blogs.feature.posts.detail.PostDetailViewModel;
import news.letknow.blogs.view.LoadingStateView;
import news.letknow.blogs.view.PostView;
import news.letknow.core.base.fragment.BaseFragment2;
import news.letknow.common.dialogs.HashtagNavigator;
import news.letknow.common.dialogs.ListStateHolder;
import news.letknow.common.dialogs.PostsRefreshListeners;
import news.letknow.common.dialogs.ScrollCallbacks;
import news.letknow.core.feature.blog.common.viewmodel.RefreshViewModel;
import news.letknow.common.posts.PostTypeHelper;
import news.letknow.event.PostsUpdatedEvent;
import com.bumptech.glide.RequestManager;
import news.letknow.image.ImageLoaderProvider;
import news.letknow.widget.ListSpacingDecoration;

public class PostsFragment extends BaseFragment2<PostDetailViewModel.PostDetailView, PostDetailViewModel, FragmentPostsBinding> implements
    PostView.BlockSwipeListener, LoadingStateView.RetryListener, HashtagNavigator.MenuActionsProvider, ScrollCallbacks.FollowActionsProvider,
    PostsRefreshListeners.ShareActionsProvider, ListStateHolder.LikeActionsProvider {

    /**
     * Set from EXTRA_TYPE in onCreate, which newInstance always stores.
     */
    PostTypeHelper.PostStatus postType;
    private PostsAdapter adapter;
    private ListStateListener parentListener;
    private RefreshListener refreshListener;
    private RequestManager router;

    /**
     * blogId is stored only when it is non-null, so a feed instance has no EXTRA_BLOG_ID key.
     */
    public static PostsFragment newInstance(Long blogId, PostTypeHelper.PostStatus postStatus) {
        PostsFragment postsFragment = new PostsFragment();
        Bundle args = new Bundle();
        if (blogId != null)
            args.putSerializable("EXTRA_BLOG_ID", blogId);
        args.putSerializable("EXTRA_TYPE", postStatus);
        postsFragment.setArguments(args);
        return postsFragment;
    }

    public static PostsFragment newFeed() {
        return newInstance(null, PostTypeHelper.PostStatus.FEED);
    }

    /**
     * Confirming calls the view model's loadAll. The cancel button has no listener and only
     * dismisses.
     */
    private void showUnpinAllDialog() {
        new AlertDialog.Builder(getContext())
            .setTitle(R.string.unpin_all)
            .setMessage(R.string.unpin_all_question)
            .setPositiveButton(R.string.unpin, (dialog, which) -> getViewModel().loadAll())
            .setNegativeButton(R.string.unpin_cancel, null)
            .show();
    }

    private void setupRefresh() {
        // The host listener hears every swipe. The view model refreshes itself only for types
        // other than MY_BLOG and BLOG, whose spinner is driven by the blog view model observed in
        // observeViewModel.
        getBinding().swipeRefresh.setOnRefreshListener(() -> {
            if (refreshListener != null)
                refreshListener.onRefresh();

            if (postType != PostTypeHelper.PostStatus.MY_BLOG && postType != PostTypeHelper.PostStatus.BLOG)
                getViewModel().refresh();
        });
    }

    private void observeViewModel() {
        getViewModel().getItems().observe(getViewLifecycleOwner(), details -> {
            adapter.setItems(details);
            // After each new item list reaches the adapter, a PostsUpdatedEvent with 0 is posted
            // on the default EventBus.
            EventBus.getDefault().post(new PostsUpdatedEvent(0));
        });

        getViewModel().getLoadingState().observe(getViewLifecycleOwner(), loading -> adapter.setLoadingState(loading));
        getViewModel().getErrors().observe(getViewLifecycleOwner(), errorObserver);

        // Invalidating the menu makes onPrepareOptionsMenu check the unpin item again.
        getViewModel().getPinned().observe(getViewLifecycleOwner(), pinned -> getActivity().invalidateOptionsMenu());

        if (postType == PostTypeHelper.PostStatus.MY_BLOG || postType == PostTypeHelper.PostStatus.BLOG) {
            // MY_BLOG uses BlogOptionsViewModel and BLOG uses BlogViewModel. Both are scoped to
            // the activity, so other fragments of that activity get the same instance.
            RefreshViewModel<?, ?> rfv = postType == PostTypeHelper.PostStatus.MY_BLOG
                ? ViewModelProviders.of(getActivity()).get(BlogOptionsViewModel.class)
                : ViewModelProviders.of(getActivity()).get(BlogViewModel.class);
            // A null refreshing value counts as not refreshing.
            rfv.getRefreshing().observe(getViewLifecycleOwner(), refreshing -> getBinding().swipeRefresh.setRefreshing(refreshing != null && refreshing));
        }
    }

    private void setupRecyclerView() {
        // Needs router, which onActivityCreated sets first. This fragment fills two of the
        // listener arguments.
        adapter = new PostsAdapter(router, this, getViewModel(), postType, getLifecycle(), this);
        adapter.registerAdapterDataObserver(new ScrollToTopObserver(this));
        getBinding().recyclerView.setAdapter(adapter);
        getBinding().recyclerView.addItemDecoration(new ListSpacingDecoration(requireContext(), R.dimen.margin_small));
        getBinding().swipeRefresh.setColorSchemeResources(R.color.primary_dark, R.color.primary, R.color.primary_alpha_focus);
    }

    /**
     * This provider and the three below all return the same view model, so PostDetailViewModel
     * must fit each of the four action types.
     */
    @Override
    public HashtagNavigator.MenuActions getMenuActions() {
        return getViewModel();
    }

    @Override
    public ListStateHolder.LikeActions getLikeActions() {
        return getViewModel();
    }

    @Override
    public PostsRefreshListeners.SwipeRefreshActions getShareActions() {
        return getViewModel();
    }

    @Override
    public ScrollCallbacks.ScrollPositionProvider getFollowActions() {
        return getViewModel();
    }

    @Override
    public void onRetry() {
        getViewModel().retry();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The loader must exist before setupRecyclerView builds the adapter, and the adapter must
        // exist before observeViewModel delivers items.
        router = ImageLoaderProvider.with(this);
        setupRecyclerView();
        setupRefresh();
        observeViewModel();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On RESULT_OK, the returned post and its remove flag go to setPinned. The flag defaults
        // to false when it is absent. Other codes or results are ignored here.
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code used when post details are opened from this list
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK)
            getViewModel().setPinned(data.getParcelableExtra("EXTRA_POST"), data.getBooleanExtra("EXTRA_IS_REMOVE_POST", false));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The refresh listener comes from the host context. The list-state listener comes from the
        // parent fragment only when that parent listens to the list state.
        if (context instanceof RefreshListener)
            refreshListener = (RefreshListener) context;
        if (getParentFragment() instanceof ListStateListener)
            parentListener = (ListStateListener) getParentFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so postType is already set by the time the base class's
        // onCreate runs.
        postType = (PostTypeHelper.PostStatus) getArguments().getSerializable("EXTRA_TYPE");
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Only PINNED_OWN lists inflate the menu that holds the unpin action.
        if (postType == PostTypeHelper.PostStatus.PINNED_OWN)
            inflater.inflate(R.menu.menu_pinned, menu);
    }

    @Override
    public void onDetach() {
        // Drops the reference to the host context that onAttach may have taken.
        refreshListener = null;
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true when the unpin item is handled. Every other item goes to the base class.
        if (item.getItemId() == R.id.action_unpin)
            showUnpinAllDialog();
        else
            return super.onOptionsItemSelected(item);
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem menuItem = menu.findItem(R.id.action_unpin);
        if (menuItem != null)
            menuItem.setVisible(getViewModel().getPinned().getValue() != null && getViewModel().getPinned().getValue());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list reloads on every start, including returns from other screens.
        refreshPosts();
    }

    public void refreshPosts() {
        getViewModel().refresh();
    }

    @Override
    public void onBlockSwipe(int position) {
        // Position 0 reports false and position 1 reports true. Other positions, or a missing
        // parent listener, are ignored.
        switch (position) {
            case 0: {
                if (parentListener != null)
                    parentListener.onListStateChanged(false);
                break;
            }
            case 1: {
                if (parentListener != null)
                    parentListener.onListStateChanged(true);
                break;
            }
        }
    }

    @Override
    protected PostDetailViewModel.PostDetailView createActions() {
        // The handler uses the activity's fragment manager for the full-window list and this
        // fragment's child manager for dialogs. Both listeners get the confirmed post from the
        // dialogs.
        return new PostActionHandler(this, getActivity().getSupportFragmentManager(),
            getChildFragmentManager(), this, getViewModel()::refreshAndLoad, getViewModel()::reloadDetails);
    }

    @Override
    protected PostDetailViewModel createViewModel() {
        // The view model is scoped to this fragment and built through PostViewModelProvider with
        // this fragment.
        return ViewModelProviders.of(this, new PostViewModelProvider(this)).get(PostDetailViewModel.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_posts;
    }

    /**
     * A parent fragment takes this role only if it implements it. onBlockSwipe sends it false for
     * position 0 and true for position 1.
     */
    public interface ListStateListener {
        void onListStateChanged(boolean list);
    }

    /**
     * The host context takes this role only if it implements it, and then it is told of every
     * swipe refresh.
     */
    public interface RefreshListener {
        void onRefresh();
    }
}
