/*
 * Connects AndroidX paging to the abstract load method. The paged list built in the constructor
 * creates PagedSource instances. Each one forwards initial and range loads to its outer object,
 * which calls load with the current query, date, wallet id and the fixed filter. A page reaches
 * the paging library only when the subclass calls the consumer it received. refresh invalidates
 * the data source currently behind the list.
 */
package news.letknow.payment.repository;

import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import androidx.lifecycle.LiveData;

import com.annimon.stream.function.Consumer;

import java.util.List;

import org.joda.time.LocalDate;

import news.letknow.blogs.util.PagingUtils;
import news.letknow.core.data.base.BaseViewModel2;
import news.letknow.wallet.filter.TransactionFilter;

/**
 * Base for paged lists. Subclasses supply load, and this class keeps the query, date and wallet id
 * for it.
 */
public abstract class PagedDataSourceFactory<DataT> extends BaseViewModel2 {

    /**
     * A non-static inner class, so each source reaches the outer object's state; the
     * PagedSource::new reference in the constructor depends on this.
     */
    public class PagedSource extends PositionalDataSource<DataT> {

        @Override
        public void loadInitial(LoadInitialParams params, LoadInitialCallback<DataT> callback) {
            PagedDataSourceFactory.this.loadInitial(params, callback);
        }

        @Override
        public void loadRange(LoadRangeParams params, LoadRangeCallback<DataT> callback) {
            PagedDataSourceFactory.this.loadRange(params, callback);
        }
    }

    protected LiveData<PagedList<DataT>> data;
    private String query;
    private LocalDate date;
    private Integer walletId;

    private final TransactionFilter filter;

    protected PagedDataSourceFactory(TransactionFilter filter) {
        this.filter = filter;
        // The filter is assigned first; every source created from PagedSource::new is bound to
        // this instance and forwards its loads here.
        this.data = PagingUtils.createPagedList(PagedSource::new, 10, 10);
    }

    private void loadInitial(PositionalDataSource.LoadInitialParams params, PositionalDataSource.LoadInitialCallback<DataT> callback) {
        // Initial loads always start at position 0 with the requested size and pass null as
        // fromId, so any requested start position is ignored.
        load(null, 0,
                params.requestedLoadSize,
                result -> {
                    // The two-argument onResult reports the page at position 0 and gives no total
                    // count.
                    callback.onResult(result,0);
                }, () -> loadInitial(params, callback),
                walletId, filter, query, date);
    }

    public void refresh() {
        // The value is null until the first paged list is published; in that case there is nothing
        // to invalidate.
        if(data.getValue() != null) {
            data.getValue().getDataSource().invalidate();
        }
    }

    public LiveData<PagedList<DataT>> getData() {
        return data;
    }

    private void loadRange(PositionalDataSource.LoadRangeParams params, PositionalDataSource.LoadRangeCallback<DataT> callback) {
        // The Runnable passed to load repeats this same range request with the same callback.
        load(null, params.startPosition, params.loadSize,
                callback::onResult, () -> loadRange(params, callback),
                walletId, filter, query, date);
    }

    /**
     * Query, date and wallet id are read at each load, so changes apply to the next load, such as
     * after refresh.
     */
    public void setQuery(String query) {
        this.query = query;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public void setWalletId(Integer walletId) {
        this.walletId = walletId;
    }

    /**
     * Both callers here pass fromId as null. Each passes the start position and size, a consumer
     * that must receive the page, a Runnable that repeats the request, and the current wallet id,
     * filter, query text and date.
     */
    protected abstract void load(
            Object fromId,
            int position, int count,
            Consumer<List<DataT>> callback,
            Runnable runnable,
            Integer walletId,
            TransactionFilter filter,
            String text,
            LocalDate date);
}
