/*
 * ViewModel factory that leaves presenter construction to the given search fragment's
 * createViewModel, so each subclass picks its own presenter and repository.
 */
package news.letknow.blogs.feature.search.results;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.blogs.feature.search.presenter.BaseSearchPresenter;

class SearchViewModelFactory extends BaseViewModelFactory {

    final SearchResultsFragment fragment;

    SearchViewModelFactory(SearchResultsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected BaseSearchPresenter createViewModel() {
        return fragment.createViewModel();
    }

}
