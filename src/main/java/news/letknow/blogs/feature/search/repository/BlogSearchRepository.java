/*
 * Pages blog search results from two API clients, choosing the endpoint by the current query.
 * Empty text gives one page of suggestions, full-text mode uses the reading-blogs endpoint, and
 * any other text uses blog search. refresh and updateReaction first send a request, then reload if
 * it succeeds or end paging if it fails.
 */
package news.letknow.blogs.feature.search.repository;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import news.letknow.api.BlogApi;
import news.letknow.api.UserApi;
import news.letknow.swagger.model.SimpleBlogDto;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiException;

public class BlogSearchRepository extends BaseSearchRepository<BlogApi, SimpleBlogDto> {
    /**
     * Read at each loadPage; changing it does not reload by itself.
     */
    private boolean fullTextSearch;

    /**
     * Second client, for the user endpoints: suggestions, refresh and full-text search. The
     * inherited searchApi holds the blog endpoints.
     */
    private final UserApi searchApi2 = createApi(UserApi.class);

    public BlogSearchRepository() {
        super(BlogApi.class);
    }

    private retrofit2.Callback<String> createCallback() {
        return new LoadCallback(this);
    }

    public void refresh() {
        // Paging is reset before the request; RefreshCallback then reloads on success or ends
        // paging on error.
        resetPaging();
        searchApi2.deleteSearchBlogs(currentQuery()).enqueue(new RefreshCallback(this));
    }

    @Override
    protected List<SimpleBlogDto> loadPage(int offset, int limit) throws ApiException {
        // A null or empty query takes the single-page suggestion path, whatever the full-text flag
        // says.
        if (TextUtils.isEmpty(queryLive.getValue())) {
            return fetchFirstPage(offset);
        } else if (fullTextSearch) {
            return fetchFullTextPage(offset, limit);
        } else {
            return fetchPage(offset, limit);
        }
    }

    @Override
    protected String keyOf(SimpleBlogDto item) {
        return String.valueOf(item.getId());
    }

    public void setFullTextSearch(boolean fullTextSearch) {
        this.fullTextSearch = fullTextSearch;
    }

    /**
     * A NONE status sends putBlogReading and any other status sends deleteBlogReading;
     * LoadCallback reloads after either succeeds.
     */
    public void updateReaction(long blogId, SimpleBlogDto.Status state) {
        (state == SimpleBlogDto.Status.NONE ?
                searchApi.putBlogReading(currentQuery(), blogId) :
                searchApi.deleteBlogReading(currentQuery(), blogId)).enqueue(createCallback());
    }

    private List<SimpleBlogDto> fetchFirstPage(int offset) throws ApiException {
        List<SimpleBlogDto> blogs;
        // Only offset 0 fetches. Any later offset ends paging and returns an empty list, so
        // suggestions never go past one page.
        if (offset > 0) {
            endPaging();
            blogs = new ArrayList<>();
        } else {
            blogs = ApiCallHelper.execute(searchApi2.getSearchBlogs(currentQuery())).getList();
        }
        return blogs;
    }

    private List<SimpleBlogDto> fetchPage(int offset, int limit) throws ApiException {
        return ApiCallHelper.execute(
                searchApi.searchBlogs(currentQuery(), queryLive.getValue(), offset, limit)).getList();
    }

    private List<SimpleBlogDto> fetchFullTextPage(int offset, int limit) throws ApiException {
        return ApiCallHelper.execute(
                searchApi2.getReadingBlogs(currentQuery(), offset, limit, queryLive.getValue())).getList();
    }
}
