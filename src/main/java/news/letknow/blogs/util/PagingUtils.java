/*
 * Wraps the paging library's builder so a screen can get LiveData of paged items from a plain
 * supplier of integer-keyed data sources. It also lets a screen observe LiveData while ignoring
 * null values. The paged list calls the supplier, through the wrapping factory, each time it needs
 * a new source after invalidation.
 */
package news.letknow.blogs.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.annimon.stream.function.Consumer;
import com.annimon.stream.function.Supplier;

/**
 * Simplified paged list configuration
 */

public final class PagingUtils {

    private PagingUtils(){}

    public static <T> LiveData<PagedList<T>> createPagedList(Supplier<DataSource<Integer,T>> dataSourceFactory, int pageSize, int prefetchDistance) {
        ProviderDataSourceFactory factory =
                new ProviderDataSourceFactory(dataSourceFactory);
        PagedList.Config pagedConfig =
                createPagedListConfig(pageSize, prefetchDistance);
        return new LivePagedListBuilder<Integer, T>(factory, pagedConfig).build();
    }

    private static PagedList.Config createPagedListConfig(int pageSize, int prefetchDistance) {
        // The initial load is one page instead of the library's larger default, and with
        // placeholders off the list holds only loaded items.
        return new PagedList.Config.Builder()
                .setPageSize(pageSize)
                .setInitialLoadSizeHint(pageSize)
                .setPrefetchDistance(prefetchDistance)
                .setEnablePlaceholders(false)
                .build();
    }

    public static <T> void observeNonNull(LifecycleOwner owner, LiveData<T> data, Consumer<T> co){
        data.observe(owner, t -> {
            if(t!=null){
                co.accept(t);
            }
        });
    }
}
