package news.letknow.core.base.data;

import androidx.annotation.NonNull;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import news.letknow.ApplicationContext;
import news.letknow.blogs.misc.LoadingState;
import news.letknow.blogs.util.PagingUtils;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiException;

/**
 * A list loaded from the server a page at a time by {@link #loadPage(int, int)}, off the main
 * thread. An item whose {@link #keyOf(Object)} came in an earlier page is left out; a failed page
 * is loaded again by {@link #retry()}.
 */
public abstract class PagedDataSource<T> implements DataSource<T> {

    private static final int PAGE_SIZE = 20;

    private final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> noItems = new MutableLiveData<>(false);
    private final LiveData<PagedList<T>> items;
    private volatile boolean pagingEnded;
    private volatile Runnable retryAction;
    private PageSource current;

    protected PagedDataSource() {
        items = PagingUtils.createPagedList(() -> current = new PageSource(), PAGE_SIZE, PAGE_SIZE);
    }

    /** Loads the items from offset on, at most limit of them. */
    protected abstract List<T> loadPage(int offset, int limit) throws ApiException;

    /** What tells one item from another. */
    protected abstract String keyOf(T item);

    protected <A> A createApi(Class<A> api) {
        return ApiCallHelper.getApiClient().createService(api);
    }

    /** The Authorization header of the signed-in account. */
    protected String currentQuery() {
        return ApiCallHelper.getToken(ApplicationContext.getInstance());
    }

    /** Loads the list anew from its first page. */
    public void reload() {
        resetPaging();
        if (current != null) {
            current.invalidate();
        }
    }

    /** Lets paging go on past the pages loaded so far. */
    public void resetPaging() {
        pagingEnded = false;
    }

    /** Loads no further page. */
    public void endPaging() {
        pagingEnded = true;
    }

    @Override
    public LiveData<PagedList<T>> getItems() {
        return items;
    }

    @Override
    public LiveData<LoadingState> getLoadingState() {
        return loadingState;
    }

    @Override
    public LiveData<Boolean> getNoItems() {
        return noItems;
    }

    @Override
    public void refresh() {
        reload();
    }

    @Override
    public void retry() {
        Runnable action = retryAction;
        retryAction = null;
        if (action != null) {
            ArchTaskExecutor.getIOThreadExecutor().execute(action);
        }
    }

    private class PageSource extends PositionalDataSource<T> {

        private final Set<String> keys = new HashSet<>();
        /** How many items the server has given so far: the offset of the next page. */
        private int loaded;

        @Override
        public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<T> callback) {
            loadingState.postValue(LoadingState.refreshing());
            try {
                List<T> first = loadPage(0, params.requestedLoadSize);
                loaded = first.size();
                List<T> page = newItems(first);
                callback.onResult(page, 0);
                loadingState.postValue(LoadingState.completed());
                // After the state, so an empty list is told once its load has completed.
                noItems.postValue(page.isEmpty());
            } catch (ApiException e) {
                retryAction = this::invalidate;
                loadingState.postValue(LoadingState.failed(e.getError(), true));
            }
        }

        @Override
        public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<T> callback) {
            if (pagingEnded) {
                callback.onResult(Collections.emptyList());
                return;
            }
            loadingState.postValue(LoadingState.loading());
            try {
                List<T> page = loadPage(loaded, params.loadSize);
                loaded += page.size();
                callback.onResult(newItems(page));
                loadingState.postValue(LoadingState.completed());
            } catch (ApiException e) {
                retryAction = () -> loadRange(params, callback);
                loadingState.postValue(LoadingState.failed(e.getError(), true));
            }
        }

        private List<T> newItems(List<T> page) {
            List<T> fresh = new ArrayList<>();
            for (T item : page) {
                if (keys.add(keyOf(item))) {
                    fresh.add(item);
                }
            }
            return fresh;
        }
    }
}
