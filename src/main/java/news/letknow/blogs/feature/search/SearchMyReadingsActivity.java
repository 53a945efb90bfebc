/*
 * Connects a toolbar text field to a SearchTextViewModel and hosts one MyReadingsSearchFragment
 * below it. In onCreate each edit is trimmed and set as the view model's query. Anyone given the
 * text, such as that fragment, subscribes through addQueryListener, which observes the view
 * model's live query under the subscriber's lifecycle. The fragment is placed only on a first
 * creation.
 */
package news.letknow.blogs.feature.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.annimon.stream.function.Consumer;

import news.letknow.R;
import news.letknow.binding.SearchToolbarBinding2;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.search.presenter.SearchTextViewModel;
import news.letknow.blogs.feature.search.results.MyReadingsSearchFragment;
import news.letknow.blogs.util.TextWatcherUtils;
import news.letknow.common.base.activity.BaseActivity;

/**
 * Searches the blogs the user reads: the text typed in the toolbar goes to the result list below.
 */
public class SearchMyReadingsActivity extends BaseActivity<BaseView, SearchTextViewModel, SearchToolbarBinding2> {

    /**
     * Puts no extras in the intent, so the screen always opens with an empty search.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchMyReadingsActivity.class));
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
        return R.layout.activity_search_my_readings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setBackButton();
        // Trimmed before it is set, so leading and trailing spaces never reach the query: "  news
        // " becomes "news".
        TextWatcherUtils.addTextWatcher(getBinding().editText, s -> getViewModel().setQuery(s.toString().trim()));
        // savedInstanceState is null only on a first creation; after recreation the fragment
        // manager brings the fragment back by itself.
        if (savedInstanceState == null) {
            replaceFragment(MyReadingsSearchFragment.newInstance(), false);
        }
    }

    /** Hands every search text typed from now on to the listener while the owner lives. */
    public void addQueryListener(LifecycleOwner owner, Consumer<String> listener) {
        // listener::accept adapts the stream library's Consumer to a LiveData observer.
        // Observation ends when the owner is destroyed, and a new observer is handed the current
        // query at once if one has been set.
        getViewModel().getQueryLive().observe(owner, listener::accept);
    }
}
