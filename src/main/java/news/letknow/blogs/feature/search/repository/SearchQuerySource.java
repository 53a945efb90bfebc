/*
 * A data source that also exposes its search text as writable LiveData, so presenters can both
 * read and set it.
 */
package news.letknow.blogs.feature.search.repository;

import androidx.lifecycle.MutableLiveData;

import news.letknow.core.base.data.DataSource;

public interface SearchQuerySource<DataT> extends DataSource<DataT> {
    MutableLiveData<String> getQuery();
}
