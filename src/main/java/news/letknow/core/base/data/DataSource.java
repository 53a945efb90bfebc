package news.letknow.core.base.data;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import news.letknow.blogs.misc.LoadingState;

/**
 * A paged list of items loaded from the server, with the state of its loading.
 */
public interface DataSource<T> {

    LiveData<PagedList<T>> getItems();

    LiveData<LoadingState> getLoadingState();

    /** True once a load has finished with no item at all. */
    LiveData<Boolean> getNoItems();

    /** Loads the list again from its first page. */
    void refresh();

    /** Loads again the page whose loading failed. */
    void retry();
}
