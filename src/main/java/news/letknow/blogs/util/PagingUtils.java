package news.letknow.blogs.util;

import androidx.lifecycle.LiveData;

import d.c.a.a.c_2;
import d.c.a.a.k_2;

/**
 * Simplified paged list configuration
 */

public final class PagingUtils {

    private PagingUtils(){}

    /**
     * The supplier is wrapped so every request for a data source goes through it; pageSize and
     * prefetchDistance feed the config below.
     */
    public static <T> LiveData<a.n.r<T>> createPagedList(k_2<a.n.j_2<Integer,T>> dataSourceFactory, int pageSize, int prefetchDistance) {
        ProviderDataSourceFactory factory =
                new ProviderDataSourceFactory(dataSourceFactory);
        a.n.r.d_2 pagedConfig =
                createPagedListConfig(pageSize, prefetchDistance);
        return new a.n.n<>(factory, pagedConfig).a();
    }

    private static a.n.r.d_2 createPagedListConfig(int pageSize, int prefetchDistance) {
        return new a.n.r.d_2.a_2()
                .a(pageSize)
                .b(pageSize)
                .c(prefetchDistance)
                .a(false)
                .a();
    }

    public static <T> void observeNonNull(androidx.lifecycle.o owner, LiveData<T> data, c_2<T> co){
        // Null values are dropped, so co only ever receives non-null items.
        data.a(owner, t -> {
            if(t!=null){
                co.accept(t);
            }
        });
    }
}
