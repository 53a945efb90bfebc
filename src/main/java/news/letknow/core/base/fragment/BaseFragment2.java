package news.letknow.core.base.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.annimon.stream.function.Consumer;

import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.base.viewmodel.BaseViewModel;
import news.letknow.util.api.ApiError;

/**
 * A fragment with a view model: the view model exists from onCreate on, talks to the screen
 * through {@link #createActions()}, and the actions it left while no view was attached run through
 * {@link #eventObserver}.
 */
public abstract class BaseFragment2<V extends BaseView, VM extends BaseViewModel<V>, B extends ViewDataBinding>
        extends BaseFragment<B> implements BaseView {

    /** The id of the viewModel variable in the bindings. */
    private static final int VIEW_MODEL_VARIABLE = 15;

    private VM viewModel;
    private ProgressDialog progressDialog;

    /** Runs the view model's pending actions on this screen's view. */
    protected final Observer<Consumer<V>> eventObserver = action -> {
        if (action != null) {
            action.accept(createActions());
        }
    };

    /** Shows the errors a view model hands out. */
    protected final Observer<ApiError> errorObserver = error -> {
        if (error != null) {
            showError(error);
        }
    };

    /** Shows the progress while the view model loads. */
    protected final Observer<Boolean> loadingObserver = loading -> {
        if (Boolean.TRUE.equals(loading)) {
            showProgress();
        } else {
            hideProgress();
        }
    };

    protected abstract VM createViewModel();

    /** The view the view model talks to, mostly this fragment. */
    protected abstract V createActions();

    /** Where the view model comes from; by default made anew by {@link #createViewModel()}. */
    protected VM obtainViewModel() {
        return createViewModel();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = obtainViewModel();
        viewModel.onCreate(savedInstanceState);
        viewModel.attachView(createActions());
    }

    /** Hands the view model to the layout as its viewModel variable. */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getBinding() != null) {
            getBinding().setVariable(VIEW_MODEL_VARIABLE, viewModel);
        }
    }

    public VM getViewModel() {
        return viewModel;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            viewModel.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onDestroy() {
        hideProgress();
        viewModel.detachView(createActions());
        super.onDestroy();
    }

    @Override
    public void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(requireContext());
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
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(ApiError error) {
        Toast.makeText(requireContext(), error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void close() {
        requireActivity().finish();
    }
}
