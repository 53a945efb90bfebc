package news.letknow.blogs.util;

import androidx.paging.DataSource;

import com.annimon.stream.function.Supplier;

/**
 * Data source factory that obtains its data source from a supplier
 */
final class ProviderDataSourceFactory extends DataSource.Factory {

    final Supplier provider;

    ProviderDataSourceFactory(Supplier provider) {
        super();
        this.provider = provider;
    }

    @Override
    public DataSource create() {
        // Every call goes to the supplier; the result is cast unchecked, so it must be a DataSource.
        return (DataSource) provider.get();
    }
}
