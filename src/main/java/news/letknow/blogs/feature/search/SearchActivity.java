package news.letknow.blogs.feature.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.annimon.stream.function.Consumer;

import news.letknow.R;
import news.letknow.binding.SearchBinding;
import news.letknow.blogs.feature.posts.actions.PostActionHandler;
import news.letknow.blogs.feature.posts.adapters.PostsAdapter;
import news.letknow.blogs.feature.posts.detail.PostDetailViewModel;
import news.letknow.common.base.activity.BaseActivity;
import news.letknow.common.dialogs.HashtagNavigator;
import news.letknow.common.dialogs.ListStateHolder;
import news.letknow.common.dialogs.PostsRefreshListeners;
import news.letknow.common.dialogs.ScrollCallbacks;
import news.letknow.common.posts.PostTypeHelper;
import news.letknow.image.ImageLoaderProvider;

/**
 * The search screen: the posts found for the text typed in its toolbar, or for a #hashtag. The
 * query it is started with is searched at once.
 */
public class SearchActivity extends BaseActivity<PostDetailViewModel.PostDetailView, PostDetailViewModel, SearchBinding>
        implements HashtagNavigator.MenuActionsProvider, ScrollCallbacks.FollowActionsProvider,
        PostsRefreshListeners.ShareActionsProvider, ListStateHolder.LikeActionsProvider {

    private PostTypeHelper results;
    private PostActionHandler actions;
    /** The text last searched, for the result lists placed on this screen. */
    private final MutableLiveData<String> query = new MutableLiveData<>();

    public static void start(Context context, String query) {
        context.startActivity(new Intent(context, SearchActivity.class).putExtra("EXTRA_QUERY", query));
    }

    @Override
    protected PostDetailViewModel createViewModel() {
        results = new PostTypeHelper(null, PostTypeHelper.PostStatus.SEARCH);
        results.setQuery(getIntent().getStringExtra("EXTRA_QUERY"));
        return new PostDetailViewModel(results, PostTypeHelper.PostStatus.SEARCH);
    }

    @Override
    protected PostDetailViewModel.PostDetailView getView() {
        if (actions == null) {
            actions = new PostActionHandler(this, getSupportFragmentManager(), this,
                    getViewModel()::refreshAndLoad, getViewModel()::reloadDetails);
        }
        return actions;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setBackButton();
        getBinding().input.setText(getIntent().getStringExtra("EXTRA_QUERY"));
        getBinding().input.setOnEditorActionListener((view, action, event) -> {
            if (action != EditorInfo.IME_ACTION_SEARCH && action != EditorInfo.IME_ACTION_DONE) {
                return false;
            }
            results.setQuery(view.getText().toString().trim());
            query.setValue(view.getText().toString().trim());
            return true;
        });

        PostsAdapter adapter = new PostsAdapter(ImageLoaderProvider.with(this), getViewModel()::retry, getViewModel(),
                PostTypeHelper.PostStatus.SEARCH, getLifecycle(), block -> getBinding().pager.setPagingEnabled(block == 0));
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        getViewModel().getItems().observe(this, adapter::setItems);
        getViewModel().getLoadingState().observe(this, adapter::setLoadingState);
        // The found posts are the pager's one page.
        getBinding().pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(list);
                return list;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        });
    }

    /** Searches the posts with the given hashtag, as if it were typed. */
    public void openHashTagSearch(String hashTag) {
        getBinding().input.setText(hashTag);
        results.setQuery(hashTag);
        query.setValue(hashTag);
    }

    /** Hands every text searched from now on to the listener while the owner lives. */
    public void addQueryListener(LifecycleOwner owner, Consumer<String> listener) {
        query.observe(owner, listener::accept);
    }

    @Override
    public HashtagNavigator.MenuActions getMenuActions() {
        return getViewModel();
    }

    @Override
    public ScrollCallbacks.ScrollPositionProvider getFollowActions() {
        return getViewModel();
    }

    @Override
    public PostsRefreshListeners.SwipeRefreshActions getShareActions() {
        return getViewModel();
    }

    @Override
    public ListStateHolder.LikeActions getLikeActions() {
        return getViewModel();
    }
}
