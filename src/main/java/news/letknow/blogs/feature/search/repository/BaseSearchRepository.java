package news.letknow.blogs.feature.search.repository;

import androidx.lifecycle.w;

import news.letknow.core.base.data.PagedDataSource;

/**
 * Common base for the paged searches. It creates the API client of the given type.
 */
public abstract class BaseSearchRepository<ControllerT, DataT>
        extends PagedDataSource<DataT>
        implements SearchQuerySource<DataT> {
    protected final w<String> queryLive = new w<>();

    protected ControllerT searchApi;

    protected BaseSearchRepository(Class<ControllerT> clazz) {
        searchApi = createApi(clazz);
        // The lambda passed here calls reload, and every subclass inherits it.
        queryLive.a(s -> reload());
    }

    @Override
    public w<String> getQuery() {
        return queryLive;
    }
}
