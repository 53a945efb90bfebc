/*
 * Shows the readers of the blog whose id the intent carries. start puts the id into the intent.
 * onCreate sets up the toolbar and search field and places a ReadersFragment for that id, while
 * createViewModel builds a ReadersViewModel over a ReadersDataSource for the same id. Text typed
 * in the toolbar field becomes the view model's query, and observeQuery lets a lifecycle owner
 * follow that query. The search menu item shows or hides the field together with the keyboard.
 */
package news.letknow.blogs.feature.readers.otherreaders;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import news.letknow.R;
import news.letknow.binding.EditTextToolbarBinding;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.readers.otherreaders.ui.ReadersArguments;
import news.letknow.blogs.feature.readers.otherreaders.ui.ReadersFragment;
import news.letknow.blogs.feature.readers.otherreaders.data.ReadersDataSource;
import news.letknow.blogs.feature.readers.otherreaders.viewmodel.ReadersViewModel;
import news.letknow.blogs.util.KeyboardUtils;
import news.letknow.blogs.util.TextWatcherUtils;
import news.letknow.common.base.activity.BaseActivity;

public class ReadersActivity extends BaseActivity<BaseView, ReadersViewModel, EditTextToolbarBinding> {

    /**
     * The id travels under the EXTRA_BLOG_ID key, which onCreate and createViewModel both read
     * back with -1 as the default.
     */
    public static void start(Context context, long blogId) {
        Intent starter = new Intent(context, ReadersActivity.class);
        starter.putExtra("EXTRA_BLOG_ID", blogId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
        setTitle(R.string.readers_title);
        bindSearchView();
        // The fragment gets the same id the view model was built with; if the intent has no extra,
        // both get -1.
        setData(ReadersArguments.of(getIntent().getLongExtra("EXTRA_BLOG_ID", -1)), false);
    }

    private void bindSearchView() {
        // Every change is forwarded as the new query, including partial words as they are typed.
        TextWatcherUtils.addTextWatcher(getBinding().inputText, text -> {
            getViewModel().setQuery(text.toString());
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my_readers, menu);
        // Returning the base class result keeps its menu handling in effect after the readers menu
        // is inflated.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.action_search) {
            // Toggles the search field and the keyboard together with the menu icon.
            if (getBinding().inputText.getVisibility() == View.GONE) {
                item.setIcon(R.drawable.ic_close);
                getBinding().inputText.setVisibility(View.VISIBLE);
                KeyboardUtils.setKeyboardVisible(getBinding().inputText, true);
                getBinding().inputText.requestFocus();
            } else {
                getBinding().inputText.setVisibility(View.GONE);
                item.setIcon(R.drawable.ic_search_white);
                // Clearing the text fires the watcher added in bindSearchView, which resets the
                // view model's query to empty, so closing search also removes the filter.
                getBinding().inputText.setText("");
                KeyboardUtils.setKeyboardVisible(getBinding().inputText, false);
            }
            // Returning true marks the click as handled, so the base class does not act on it as
            // well.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // The keyboard is hidden only when the screen is closing, so a pause for a dialog or
        // another app leaves it as it was.
        if (isFinishing()) KeyboardUtils.setKeyboardVisible(getBinding().inputText, false);
        super.onPause();
    }

    @Override
    protected ReadersViewModel createViewModel() {
        // The same intent extra as in onCreate; without it the data source gets -1.
        return new ReadersViewModel(new ReadersDataSource(getIntent()
                .getLongExtra("EXTRA_BLOG_ID", -1)));
    }

    public void observeQuery(LifecycleOwner owner, Observer<String> observer) {
        // The observer is bound to owner's lifecycle, so it receives updates only while that owner
        // is started and is removed once it is destroyed.
        getViewModel().getQueryLive().observe(owner, observer);
    }

    /** Shows the list the arguments name in the screen's container. */
    private void setData(ReadersArguments arguments, boolean addToBackStack) {
        replaceFragment(ReadersFragment.newInstance(arguments), addToBackStack);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_readers;
    }

    @Override
    protected BaseView getView() {
        // The activity itself acts as the view, so BaseView calls from the view model arrive here.
        return this;
    }
}
