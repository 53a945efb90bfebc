package news.letknow.wallet.common.loader;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import com.annimon.stream.function.Consumer;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import news.letknow.blogs.misc.LoadingState;
import news.letknow.blogs.util.PagingUtils;
import news.letknow.core.base.data.DataSource;

/**
 * A list loaded a page at a time by {@link #load}, which hands each page to its consumer once it
 * has come from the server. {@link #holder} keeps the page source of the list shown now.
 */
public abstract class BaseListLoader<T> implements DataSource<T> {

    private static final int PAGE_SIZE = 20;

    /** The page source of the current list; empty until the list is first loaded. */
    protected final AtomicReference<androidx.paging.DataSource<Integer, T>> holder = new AtomicReference<>();

    private final MutableLiveData<LoadingState> loadingState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> noItems = new MutableLiveData<>(false);
    private final LiveData<PagedList<T>> items;
    private volatile Runnable retryAction;

    protected BaseListLoader() {
        items = PagingUtils.createPagedList(() -> {
            PageSource source = new PageSource();
            holder.set(source);
            return source;
        }, PAGE_SIZE, PAGE_SIZE);
    }

    /**
     * Loads at most limit items from offset on and hands them to the consumer; listRefresher loads
     * the same page again.
     */
    protected abstract void load(Object holder, int offset, int limit, Consumer<List<T>> consumer, Runnable listRefresher);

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

    /** Loads the list anew from its first page. */
    @Override
    public void refresh() {
        if (holder.get() != null) {
            holder.get().invalidate();
        }
    }

    /** Loads again the page that has not come. */
    @Override
    public void retry() {
        Runnable action = retryAction;
        if (action != null) {
            action.run();
        }
    }

    private class PageSource extends PositionalDataSource<T> {

        @Override
        public void loadInitial(@NonNull LoadInitialParams params, @NonNull LoadInitialCallback<T> callback) {
            loadingState.postValue(LoadingState.refreshing());
            retryAction = () -> loadInitial(params, callback);
            load(this, 0, params.requestedLoadSize, page -> {
                retryAction = null;
                noItems.postValue(page.isEmpty());
                callback.onResult(page, 0);
                loadingState.postValue(LoadingState.completed());
            }, retryAction);
        }

        @Override
        public void loadRange(@NonNull LoadRangeParams params, @NonNull LoadRangeCallback<T> callback) {
            loadingState.postValue(LoadingState.loading());
            retryAction = () -> loadRange(params, callback);
            load(this, params.startPosition, params.loadSize, page -> {
                retryAction = null;
                callback.onResult(page);
                loadingState.postValue(LoadingState.completed());
            }, retryAction);
        }
    }
}
