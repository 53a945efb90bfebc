/*
 * Base for the paged search repositories. It builds the main API client from the given class and
 * reloads the paged data whenever the query LiveData changes; subclasses read that query inside
 * loadPage.
 */
package news.letknow.blogs.feature.search.repository;

import androidx.lifecycle.MutableLiveData;

import news.letknow.core.base.data.PagedDataSource;

public abstract class BaseSearchRepository<ControllerT, DataT>
        extends PagedDataSource<DataT>
        implements SearchQuerySource<DataT> {
    protected final MutableLiveData<String> queryLive = new MutableLiveData<>();

    protected ControllerT searchApi;

    protected BaseSearchRepository(Class<ControllerT> clazz) {
        searchApi = createApi(clazz);
        // observeForever needs no lifecycle owner, so every query change, whether set or posted,
        // triggers a reload.
        queryLive.observeForever(s -> reload());
    }

    @Override
    public MutableLiveData<String> getQuery() {
        return queryLive;
    }
}
