/*
 * Holds one shared UserBlogApi built by the base class's createApi. Callers can reach it only
 * through getInstance, because the constructor is private.
 */
package news.letknow.blogs.feature.readers.myreaders.repository;

import news.letknow.api.UserBlogApi;
import news.letknow.core.data.base.BaseViewModel2;

public class ReadersRepository extends BaseViewModel2 {
    private final UserBlogApi api = createApi(UserBlogApi.class);

    private static ReadersRepository instance;

    private ReadersRepository() {
    }

    // Lazily created, not thread-safe singleton.
    public static ReadersRepository getInstance() {
        if (instance == null) instance = new ReadersRepository();
        return instance;
    }
}
