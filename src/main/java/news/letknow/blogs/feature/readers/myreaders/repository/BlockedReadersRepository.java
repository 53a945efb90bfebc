/*
 * Pages the BLOCKED list from UserBlogApi for the base search class and sends unblock requests,
 * either for one user or for every blocked reader at once. Listing waits for the response inside
 * loadPage; both unblock calls are enqueued and report back through a wrapped BlogCallback.
 */
package news.letknow.blogs.feature.readers.myreaders.repository;

import news.letknow.util.api.BlogCallback;
import java.util.List;

import news.letknow.api.UserBlogApi;
import news.letknow.blogs.feature.search.repository.BaseSearchRepository;
import news.letknow.swagger.model.SimpleUserDto;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiException;

public class BlockedReadersRepository extends BaseSearchRepository<UserBlogApi, SimpleUserDto> {

    public BlockedReadersRepository() {
        super(UserBlogApi.class);
    }

    @Override
    protected String keyOf(SimpleUserDto data) {
        // Entries are keyed by their user id as text, the same way as in the approved list.
        return String.valueOf(data.getId());
    }

    @Override
    protected List<SimpleUserDto> loadPage(int offset, int limit) throws ApiException {
        // The list type passed here is BLOCKED; the approved and request repositories call the
        // same endpoint with READERS and REQUESTS.
        return ApiCallHelper.execute(searchApi.getUserBlogReaders(currentQuery(), offset, limit, "BLOCKED", queryLive.getValue()))
                .getList();
    }

    public void unblockUser(SimpleUserDto user, BlogCallback callback) {
        searchApi.unblockReader(currentQuery(), user.getId()).enqueue(ApiCallback.wrap(callback));
    }

    /**
     * deleteBlockedReaders takes only currentQuery() and no user, so a single request covers every
     * blocked reader.
     */
    public void unblockAll(BlogCallback callback) {
        searchApi.deleteBlockedReaders(currentQuery()).enqueue(ApiCallback.wrap(callback));
    }
}
