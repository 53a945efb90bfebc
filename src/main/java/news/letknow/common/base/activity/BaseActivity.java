package news.letknow.common.base.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import news.letknow.R;
import news.letknow.activity.BindingActivity;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.base.viewmodel.BaseViewModel;
import news.letknow.util.api.ApiError;

/**
 * An activity with a view model and a data binding. The view model is made by
 * {@link #createViewModel()}, bound to the layout as its viewModel variable by {@link #initBinding()},
 * and talks back to the screen through {@link #getView()}.
 */
public abstract class BaseActivity<V extends BaseView, VM extends BaseViewModel<V>, B extends ViewDataBinding>
        extends BindingActivity<B> implements BaseView {

    /** The id of the viewModel variable in the bindings. */
    private static final int VIEW_MODEL_VARIABLE = 15;

    private VM viewModel;
    private ProgressDialog progressDialog;

    protected abstract VM createViewModel();

    /** The view the view model talks to, mostly this activity. */
    protected abstract V getView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        viewModel = createViewModel();
        super.onCreate(savedInstanceState);
        initToolbar();
        viewModel.onCreate(savedInstanceState);
        viewModel.attachView(getView());
    }

    public VM getViewModel() {
        return viewModel;
    }

    /** Hands the view model to the layout and binds it. */
    @Override
    protected void initBinding() {
        getBinding().setVariable(VIEW_MODEL_VARIABLE, viewModel);
        super.initBinding();
    }

    /** Makes the layout's toolbar the action bar. */
    protected void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    /** Shows the up button, which goes back. */
    protected void setBackButton() {
        if (getSupportActionBar() == null) {
            initToolbar();
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /** Shows the up button with this icon. */
    protected void setNavigationIcon(int icon) {
        setBackButton();
        if (getSupportActionBar() != null) {
            getSupportActionBar().setHomeAsUpIndicator(icon);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Runs on this screen the view model's actions that waited while no view was attached. */
    protected void initViewModel() {
        viewModel.getEvents().observe(this, action -> {
            if (action != null) {
                action.accept(getView());
            }
        });
    }

    /** Shows the fragment as this screen's content. */
    public void showFragment(Fragment fragment, boolean addToBackStack) {
        replaceFragment(fragment, addToBackStack);
    }

    /** Puts the fragment in the layout's container, replacing the one there. */
    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        viewModel.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        hideProgress();
        viewModel.detachView(getView());
        super.onDestroy();
    }

    public void showLoading() {
        showProgress();
    }

    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMessage(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(ApiError error) {
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void close() {
        finish();
    }
}
