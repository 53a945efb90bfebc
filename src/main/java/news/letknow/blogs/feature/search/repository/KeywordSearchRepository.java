/*
 * Pages hashtag strings for keyword search. With no query text it returns one page of suggested
 * tags from the user endpoints; with text it pages matching tags from the post endpoints. The tag
 * string itself is each item's key.
 */
package news.letknow.blogs.feature.search.repository;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import news.letknow.api.PostApi;
import news.letknow.api.UserApi;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiException;

public class KeywordSearchRepository extends BaseSearchRepository<PostApi, String> {
    /**
     * Client for the suggestion list; the inherited searchApi serves paged tag matches.
     */
    private final UserApi searchApi3 = createApi(UserApi.class);

    public KeywordSearchRepository() {
        super(PostApi.class);
    }

    @Override
    protected List<String> loadPage(int offset, int limit) throws ApiException {
        // A null or empty query goes to the suggestions, and any other text goes to the paged
        // match search.
        if (TextUtils.isEmpty(queryLive.getValue())) {
            return fetchFirstPage(offset);
        } else {
            return fetchPage(offset, limit);
        }
    }

    private List<String> fetchPage(int offset, int limit) throws ApiException {
        return ApiCallHelper.execute(
                searchApi.getPostHashtags(currentQuery(), queryLive.getValue(), offset, limit)).getList();
    }

    private List<String> fetchFirstPage(int offset) throws ApiException {
        List<String> stringList;
        // An offset above 0 ends paging and returns an empty list, so suggestions stay one page
        // long.
        if (offset > 0) {
            endPaging();
            stringList = new ArrayList<>();
        } else {
            stringList = ApiCallHelper.execute(searchApi3.getSearchHashtags(currentQuery())).getList();
        }
        return stringList;
    }

    @Override
    protected String keyOf(String item) {
        // Equal tag strings share one key.
        return item;
    }
}
