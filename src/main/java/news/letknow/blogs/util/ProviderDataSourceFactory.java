package news.letknow.blogs.util;

import d.c.a.a.k_2;

/**
 * Data source factory that obtains its data source from a supplier
 */
final class ProviderDataSourceFactory extends a.n.j_2.a_2 {

    final k_2 provider;

    ProviderDataSourceFactory(k_2 provider) {
        super();
        this.provider = provider;
    }

    @Override
    public a.n.j_2 a() {
        // Every call goes to the supplier; the result is cast unchecked, so it must be an a.n.j_2.
        return (a.n.j_2) provider.get();
    }
}
