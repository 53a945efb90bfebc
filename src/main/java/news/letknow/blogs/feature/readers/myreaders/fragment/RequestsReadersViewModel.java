/*
 * Holds the fragment and forwards creation to its createViewModel, so the provider ends up with a
 * ReaderSettingsViewModel over a new RequestsReadersRepository for that fragment's store.
 */
package news.letknow.blogs.feature.readers.myreaders.fragment;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.blogs.feature.readers.myreaders.presenter.ReaderSettingsViewModel;

// Factory that lets the requests fragment create its own view model.
class RequestsReadersViewModel extends BaseViewModelFactory<ReaderSettingsViewModel> {

    final RequestsReadersFragment fragment;

    RequestsReadersViewModel(RequestsReadersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected ReaderSettingsViewModel createViewModel() {
        return fragment.createViewModel();
    }
}
