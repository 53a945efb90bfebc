/*
 * Shows post search results in one of two modes. With no hash tag or location in its arguments, it
 * follows the query typed in SearchActivity and hides its toolbar. With either one set, it
 * searches that fixed value, ignores typed queries and shows a titled toolbar with an up arrow.
 * The PostSearchPresenter serves as provider for share, follow, like and menu actions, and as
 * delete and reload target for the HashTagPostsAdapter action handler. Scroll state drives a host
 * toolbar listener, and media swipes in a post can switch the host's paging off.
 */
package news.letknow.blogs.feature.search.results;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import news.letknow.R;
import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.blogs.feature.posts.adapters.PostsAdapter;
import news.letknow.blogs.feature.posts.detail.PostDetailViewModel;
import news.letknow.blogs.feature.search.SearchActivity;
import news.letknow.blogs.feature.search.repository.PostSearchRepository;
import news.letknow.blogs.feature.search.presenter.PostSearchPresenter;
import news.letknow.blogs.view.PostView;
import news.letknow.core.base.adapter.BaseAdapter;
import news.letknow.common.dialogs.HashtagNavigator;
import news.letknow.common.dialogs.ListStateHolder;
import news.letknow.common.dialogs.PostsRefreshListeners;
import news.letknow.common.dialogs.ScrollCallbacks;
import news.letknow.common.posts.PostTypeHelper;
import news.letknow.image.ImageLoaderProvider;
import news.letknow.binding.SearchResultsBinding;
import news.letknow.swagger.model.LocationDto;

public class PostSearchFragment extends SearchResultsFragment<ExtendedPostDto, PostDetailViewModel.PostDetailView, PostSearchPresenter, SearchResultsBinding>
        implements PostsRefreshListeners.ShareActionsProvider, ScrollCallbacks.FollowActionsProvider, ListStateHolder.LikeActionsProvider,
        HashtagNavigator.MenuActionsProvider, PostView.BlockSwipeListener {

    /**
     * Holds the host context when it implements ToolbarVisibilityListener, otherwise null, in
     * which case scroll changes are ignored.
     */
    private ToolbarVisibilityListener listener;

    @Override
    protected Class<PostSearchPresenter> getViewModelClass() {
        return PostSearchPresenter.class;
    }

    public static PostSearchFragment newInstance() {
        return new PostSearchFragment();
    }

    private void registerSearchCallback() {
        // A hash tag or location stored from the arguments in onCreate fixes the search, so no
        // typed-query listener is added.
        if (getViewModel().getLocation() != null || getViewModel().getQuery2() != null) {
            return;
        }
        ((SearchActivity)getActivity()).addQueryListener(this, query -> getViewModel().setQuery(query));
    }

    private void setupHeader(View v) {
        Toolbar toolbar = v.findViewById(R.id.toolbar);
        // The toolbar shows only in fixed-search mode; when both values are set, the hash tag
        // supplies the title.
        if (getViewModel().getQuery2() == null && getViewModel().getLocation() == null ) {
            toolbar.setVisibility(View.GONE);
        } else {
            TextView text = v.findViewById(R.id.title_tv);
            toolbar.setVisibility(View.VISIBLE);
            attachToolbar(toolbar);
            if (getViewModel().getQuery2() != null) {
                text.setText(String.format(getString(R.string.search_hash_tag_format), getViewModel().getQuery2()));
            } else {
                // FORMAT_MINUTES writes degrees and decimal minutes joined by a colon, so a
                // latitude of 48.5 appears as 48:30 in the title.
                final String latitude = Location.convert(getViewModel().getLocation().getLatitude().doubleValue(), Location.FORMAT_MINUTES);
                final String longitude = Location.convert(getViewModel().getLocation().getLongitude().doubleValue(),  Location.FORMAT_MINUTES);
                text.setText(String.format(getString(R.string.search_location_format), latitude, longitude));
            }
        }
    }

    @Override
    public PostsRefreshListeners.SwipeRefreshActions getShareActions() {
        // The presenter implements each of these provider interfaces, so all four getters return
        // it.
        return getViewModel();
    }

    @Override
    public ScrollCallbacks.ScrollPositionProvider getFollowActions() {
        return getViewModel();
    }

    public void onScrollStateChanged(int newState) {
        // Dragging shows the host's toolbar and coming to rest hides it; settling leaves it as it
        // is.
        switch (newState) {
            case RecyclerView.SCROLL_STATE_IDLE:
                if (listener != null) {
                    listener.setToolbarVisible(false);
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                if (listener != null) {
                    listener.setToolbarVisible(true);
                }
                break;
            default:
                // nothing to do
        }
    }

    @Override
    protected void onItemClick(ExtendedPostDto item) {
        // A tap on a post goes to the presenter's onEdit; no screen is opened here.
        getViewModel().onEdit(item);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Presenter events are observed with the view's lifecycle owner, so delivery stops when
        // the view is destroyed.
        registerSearchCallback();
        getViewModel().getEvents().observe(getViewLifecycleOwner(), eventObserver);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 10001 that carry data are handled; the returned post and
        // its removal flag, false when absent, go to setBookmarked.
        if (requestCode == 10001 && data != null) {
            getViewModel().setBookmarked((ExtendedPostDto) data.getParcelableExtra("EXTRA_POST"), data.getBooleanExtra("EXTRA_IS_REMOVE_POST", false));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof PostSearchFragment.ToolbarVisibilityListener) {
            listener = (PostSearchFragment.ToolbarVisibilityListener) context;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // onCreate runs before onViewCreated and onActivityCreated, so setupHeader and
        // registerSearchCallback see these values; an absent key leaves its value null.
        Bundle extras = this.getArguments();
        if(extras != null) {
            getViewModel().setQuery2(extras.getString("HASH_TAG_KEY"));
            getViewModel().setLocation((LocationDto) extras.getParcelable("LOCATION_KEY"));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupHeader(view);
    }

    @Override
    protected BaseAdapter<?, ?> createAdapter() {
        // The presenter fills two adapter slots, the SEARCH post status is passed, and this
        // fragment is the last argument.
        return new PostsAdapter(ImageLoaderProvider.with(this), getViewModel(), getViewModel(), PostTypeHelper.PostStatus.SEARCH, getLifecycle(), this);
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
    protected PostDetailViewModel.PostDetailView createActions() {
        // The method references capture the presenter at the moment this runs. This fragment
        // serves at once as the post search fragment, the BaseFragment and the BaseView.
        return new HashTagPostsAdapter(this, this, requireFragmentManager(), getChildFragmentManager(), this, getViewModel()::deletePost, getViewModel()::reloadPost);
    }

    @Override
    protected PostSearchPresenter createViewModel() {
        return new PostSearchPresenter(new PostSearchRepository());
    }

    protected void attachToolbar(Toolbar toolbar) {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        if (((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            Drawable upArrow = ContextCompat.getDrawable(getActivity(), R.drawable.ic_arrow_back_white_24dp);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(upArrow);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragemnt_search_common;
    }

    @Override
    public ListStateHolder.LikeActions getLikeActions() {
        return getViewModel();
    }

    @Override
    public HashtagNavigator.MenuActions getMenuActions() {
        return getViewModel();
    }

    /** A post's media being swiped (1) stops the search pages from swiping; 0 lets them again. */
    @Override
    public void onBlockSwipe(int blockSwipe) {
        // Any nonzero value disables paging, and hosts other than SearchActivity ignore the call.
        if (getActivity() instanceof SearchActivity) {
            ((SearchActivity) getActivity()).setPagingEnabled(blockSwipe == 0);
        }
    }

    /**
     * Implemented by the host activity to learn when results are being dragged (true) or have come
     * to rest (false).
     */
    public interface ToolbarVisibilityListener {
        void setToolbarVisible(boolean visible);
    }

}
