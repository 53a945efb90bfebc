package news.letknow.blogs.feature.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.annimon.stream.function.Consumer;

import news.letknow.R;
import news.letknow.binding.SearchBinding;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.search.presenter.SearchTextViewModel;
import news.letknow.blogs.feature.search.results.BlogSearchFragment;
import news.letknow.blogs.feature.search.results.HashTagSearchFragment;
import news.letknow.blogs.feature.search.results.LocationSearchFragment;
import news.letknow.blogs.feature.search.results.PostSearchFragment;
import news.letknow.blogs.util.TextWatcherUtils;
import news.letknow.blogs.util.ViewVisibility;
import news.letknow.common.base.activity.BaseActivity;
import news.letknow.swagger.model.LocationDto;

/**
 * The search screen: the text typed in its toolbar goes to four pages of results (blogs, posts,
 * hashtags, places). A hashtag or a place opens its posts over the pages; started with a hashtag,
 * the screen opens that hashtag's posts at once.
 */
public class SearchActivity extends BaseActivity<BaseView, SearchTextViewModel, SearchBinding> {

    private static final int[] TITLES = {R.string.search_tab_blogs, R.string.search_tab_posts,
            R.string.search_tab_hashtags, R.string.search_tab_places};

    /** Opens the posts of the hashtag (PostActionHandler's hashtag search). */
    public static void start(Context context, String hashTag) {
        context.startActivity(new Intent(context, SearchActivity.class).putExtra("EXTRA_QUERY", hashTag));
    }

    @Override
    protected SearchTextViewModel createViewModel() {
        return new SearchTextViewModel();
    }

    @Override
    protected BaseView getView() {
        return this;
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
        TextWatcherUtils.addTextWatcher(getBinding().input, s -> getViewModel().setQuery(s.toString().trim()));
        getBinding().pager.setAdapter(new PagesAdapter(getSupportFragmentManager()));
        // The pages show again when the hashtag or place posts opened over them are closed.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> {
            boolean pages = getSupportFragmentManager().getBackStackEntryCount() == 0;
            ViewVisibility.setAllVisible(pages, getBinding().toolbar, getBinding().pager);
            if (pages) {
                initToolbar();
                setBackButton();
            }
        });
        String hashTag = getIntent().getStringExtra("EXTRA_QUERY");
        if (savedInstanceState == null && hashTag != null) {
            openHashTagSearch(hashTag);
        }
    }

    /** Opens the posts with the given hashtag over the pages. */
    public void openHashTagSearch(String hashTag) {
        Bundle args = new Bundle();
        args.putString("HASH_TAG_KEY", hashTag);
        openPostSearch(args);
    }

    /** Opens the posts of the given place over the pages. */
    public void openLocationSearch(LocationDto location) {
        Bundle args = new Bundle();
        args.putParcelable("LOCATION_KEY", location);
        openPostSearch(args);
    }

    private void openPostSearch(Bundle args) {
        PostSearchFragment fragment = PostSearchFragment.newInstance();
        fragment.setArguments(args);
        ViewVisibility.hide(getBinding().toolbar, getBinding().pager);
        replaceFragment(fragment, true);
    }

    /** Hands every text searched from now on to the listener while the owner lives. */
    public void addQueryListener(LifecycleOwner owner, Consumer<String> listener) {
        getViewModel().getQueryLive().observe(owner, listener::accept);
    }

    /** Lets the pages be swiped, or not while a post's media is swiped. */
    public void setPagingEnabled(boolean enabled) {
        getBinding().pager.setPagingEnabled(enabled);
    }

    private class PagesAdapter extends FragmentPagerAdapter {

        PagesAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: return BlogSearchFragment.newInstance();
                case 1: return PostSearchFragment.newInstance();
                case 2: return HashTagSearchFragment.newInstance();
                default: return LocationSearchFragment.newInstance();
            }
        }

        @Override
        public int getCount() {
            return TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(TITLES[position]);
        }
    }
}
