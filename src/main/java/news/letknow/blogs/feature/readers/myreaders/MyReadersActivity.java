/*
 * Shows the own blog's readers in tabs. The view model is obtained through ViewModelProviders, so
 * it outlives configuration changes. Text typed in searchInput goes into the view model's query,
 * and each tab follows that query through observeSearchQuery. RequestsReadersFragment reports its
 * count through onCountChanged, which renames the tab at REQUESTS_TAB.
 */
package news.letknow.blogs.feature.readers.myreaders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import news.letknow.R;
import news.letknow.binding.ReadersSearchBinding;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.blogs.feature.readers.myreaders.fragment.ApprovedReadersFragment;
import news.letknow.blogs.feature.readers.myreaders.fragment.BlockedReadersFragment;
import news.letknow.blogs.feature.readers.myreaders.fragment.RequestsReadersFragment;
import news.letknow.blogs.feature.readers.myreaders.presenter.MyReadersViewModel;
import news.letknow.blogs.feature.readers.myreaders.repository.ReadersRepository;
import news.letknow.blogs.util.TextWatcherUtils;
import news.letknow.common.base.activity.BaseActivity;

/**
 * The own blog's readers in three tabs (readers, blocked, requests), searched by the text in the
 * toolbar. The requests tab shows how many requests wait.
 */
public class MyReadersActivity extends BaseActivity<BaseView, MyReadersViewModel, ReadersSearchBinding>
        implements RequestsReadersFragment.CountListener {

    /**
     * Must match the position getItem gives RequestsReadersFragment (the default branch) and the
     * third entry of my_readers_tabs.
     */
    private static final int REQUESTS_TAB = 2;

    private String[] titles;
    /**
     * This is null until the requests tab first reports a count.
     */
    private Integer requestCount;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MyReadersActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_readers;
    }

    @Override
    protected MyReadersViewModel createViewModel() {
        // The factory runs only when this activity has no MyReadersViewModel yet. Otherwise the
        // existing one is returned.
        return ViewModelProviders.of(this, new BaseViewModelFactory<MyReadersViewModel>() {
            @Override
            protected MyReadersViewModel createViewModel() {
                return new MyReadersViewModel(ReadersRepository.getInstance());
            }
        }).get(MyReadersViewModel.class);
    }

    @Override
    protected BaseView getView() {
        // The activity itself serves as the view.
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setBackButton();
        // The titles must be loaded before the adapter is set, because getCount reads
        // titles.length.
        titles = getResources().getStringArray(R.array.my_readers_tabs);
        getBinding().viewPager.setAdapter(new TabsAdapter(getSupportFragmentManager()));
        // Keeps every page created, so each tab keeps following the query while it is not shown.
        getBinding().viewPager.setOffscreenPageLimit(titles.length);
        getBinding().tabs.setupWithViewPager(getBinding().viewPager);
        // Every edit of the text sets a new query.
        TextWatcherUtils.addTextWatcher(getBinding().searchInput, s -> getViewModel().setQuery(s.toString()));
    }

    /** Lets a tab follow the search text. */
    public void observeSearchQuery(LifecycleOwner owner, Observer<String> observer) {
        getViewModel().getQuery().observe(owner, observer);
    }

    @Override
    public void onCountChanged(Integer count) {
        requestCount = count;
        // getTabAt returns null if the tab does not exist yet. In that case the count is only
        // stored, and title() uses it when the tab is built.
        if (getBinding().tabs.getTabAt(REQUESTS_TAB) != null) {
            getBinding().tabs.getTabAt(REQUESTS_TAB).setText(title(REQUESTS_TAB));
        }
    }

    /** A tab's title; the requests tab's carries the count of waiting requests. */
    private String title(int position) {
        // For example, a count of 3 gives readers_tab_count formatted with the title and 3. A
        // count of 0 or null gives the plain title.
        if (position == REQUESTS_TAB && requestCount != null && requestCount > 0) {
            return getString(R.string.readers_tab_count, titles[position], requestCount);
        }
        return titles[position];
    }

    private class TabsAdapter extends FragmentPagerAdapter {

        TabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: return new ApprovedReadersFragment();
                case 1: return new BlockedReadersFragment();
                // Position 2, and any higher position, gets a requests tab.
                default: return new RequestsReadersFragment();
            }
        }

        @Override
        public int getCount() {
            // The number of tabs follows the titles. Each title after the third gets another
            // requests tab from the default branch.
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title(position);
        }
    }
}
