/*
 * Called by BaseSearchRepository with an offset and limit for each page. The blog id and the
 * current query are sent to getBlogReaders, and the users are taken from the response list. keyOf
 * turns a user's id into a string key.
 */
package news.letknow.blogs.feature.readers.otherreaders.data;

import java.util.List;

import news.letknow.api.BlogApi;
import news.letknow.blogs.feature.search.repository.BaseSearchRepository;
import news.letknow.swagger.model.SimpleUserDto;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiException;

/**
 * Pages the approved readers of someone else's blog, filtered by the search text.
 */
public class ReadersDataSource extends BaseSearchRepository<BlogApi, SimpleUserDto> {

    private final long blogId;

    public ReadersDataSource(long blogId) {
        super(BlogApi.class);
        this.blogId = blogId;
    }

    @Override
    protected List<SimpleUserDto> loadPage(int offset, int limit) throws ApiException {
        // If the call fails, execute throws ApiException, which goes up to the caller.
        return ApiCallHelper.execute(searchApi.getBlogReaders(currentQuery(), blogId, offset, limit,
                queryLive.getValue())).getList();
    }

    @Override
    protected String keyOf(SimpleUserDto item) {
        return String.valueOf(item.getId());
    }
}
