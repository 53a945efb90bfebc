/*
 * Presenter base for the search screens that keeps one repository as both the paged data source
 * given to the parent view model and the owner of the query LiveData. Setting a query only writes
 * that LiveData; the repository observes it and reloads itself, so the presenter never starts
 * loading directly.
 */
package news.letknow.blogs.feature.search.presenter;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.base.viewmodel.BaseViewModel2;
import news.letknow.blogs.feature.search.repository.SearchQuerySource;

public class BaseSearchPresenter<RepositoryT extends SearchQuerySource<DataT>, DataT, ActionT extends BaseView>
        extends BaseViewModel2<ActionT, DataT> {

    protected RepositoryT repository;

    public BaseSearchPresenter(RepositoryT repository) {
        super(repository);
        this.repository = repository;
    }

    public void setQuery(String query) {
        // postValue hands the value to the main thread, so this can be called from any thread; the
        // reload follows once the value is dispatched.
        repository.getQuery().postValue(query);
    }

    public MutableLiveData<String> getQueryLive() {
        return repository.getQuery();
    }

    /** True while the list holds items: the screen's bulk action is offered then. */
    public LiveData<Boolean> getActionButtonVisible() {
        return Transformations.map(getNoItems(), noItems -> !noItems);
    }
}
