/*
 * Lets a subclass supply one view model instance per create call and checks the requested class
 * against it, so a factory asked for another type fails at once.
 */
package news.letknow.blogs.base.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * A ViewModelProvider.Factory that builds its one view model through {@link #createViewModel()}.
 */
public abstract class BaseViewModelFactory<T extends ViewModel> implements ViewModelProvider.Factory {

    protected abstract T createViewModel();

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <VM extends ViewModel> VM create(@NonNull Class<VM> modelClass) {
        T viewModel = createViewModel();
        // isInstance also accepts a superclass: a request for ViewModel passes, while an unrelated
        // class throws.
        if (!modelClass.isInstance(viewModel)) {
            throw new IllegalArgumentException(modelClass.getName() + " is not made by " + getClass().getName());
        }
        return (VM) viewModel;
    }
}
