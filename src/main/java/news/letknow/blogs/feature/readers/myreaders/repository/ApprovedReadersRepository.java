/*
 * Pages the READERS list from UserBlogApi for the base search class, passing currentQuery() and
 * the text held in queryLive, and sends a blockReader request to remove one reader.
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

public class ApprovedReadersRepository extends BaseSearchRepository<UserBlogApi, SimpleUserDto> {

    public ApprovedReadersRepository() {
        super(UserBlogApi.class);
    }

    @Override
    protected String keyOf(SimpleUserDto data) {
        // Keys each entry by its user id as text; String.valueOf gives "null" for a missing id
        // instead of throwing.
        return String.valueOf(data.getId());
    }

    @Override
    protected List<SimpleUserDto> loadPage(int offset, int limit) throws ApiException {
        // execute returns the parsed response before loadPage returns, and failures surface as
        // ApiException. Offset and limit pass through unchanged: offset 20 with limit 20 asks for
        // the second page of 20.
        return ApiCallHelper.execute(searchApi.getUserBlogReaders(currentQuery(), offset, limit, "READERS", queryLive.getValue()))
                .getList();
    }

    public void removeReader(SimpleUserDto user, BlogCallback callback) {
        // enqueue sends the request without waiting, and ApiCallback.wrap routes the outcome to
        // the BlogCallback's onSuccess or onError.
        searchApi.blockReader(currentQuery(), user.getId()).enqueue(ApiCallback.wrap(callback));
    }
}
