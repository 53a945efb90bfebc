/*
 * Pages the REQUESTS list from UserBlogApi and sends approve, reject and block for one user, plus
 * one bulk call, each enqueued with a wrapped BlogCallback. A pending-request count is kept in
 * LiveData alongside the list. It starts at 0, and each loaded page posts the total the server
 * reports, so observers of getCount see it update as pages load.
 */
package news.letknow.blogs.feature.readers.myreaders.repository;

import news.letknow.util.api.BlogCallback;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import news.letknow.api.UserBlogApi;
import news.letknow.blogs.feature.search.repository.BaseSearchRepository;
import news.letknow.swagger.model.SimpleUserDto;
import news.letknow.swagger.model.UsersResponse;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiException;

public class RequestsReadersRepository extends BaseSearchRepository<UserBlogApi, SimpleUserDto> {
    private final MutableLiveData<Integer> count = new MutableLiveData<>();

    public RequestsReadersRepository() {
        super(UserBlogApi.class);
        // setValue, not postValue, makes the count 0 as soon as the constructor returns; setValue
        // must run on the main thread, so this repository has to be built there.
        count.setValue(0);
    }

    public void approve(SimpleUserDto user, BlogCallback callback) {
        searchApi.approveBlogReaderRequest(currentQuery(), user.getId()).enqueue(ApiCallback.wrap(callback));
    }

    @Override
    protected String keyOf(SimpleUserDto data) {
        // This calls toString directly on the id, so an entry with a null id throws
        // NullPointerException here, unlike the String.valueOf keys in the other reader lists.
        return data.getId().toString();
    }

    public void reject(SimpleUserDto user, BlogCallback callback) {
        searchApi.deleteReaderRequest(currentQuery(), user.getId()).enqueue(ApiCallback.wrap(callback));
    }

    public void block(SimpleUserDto user, BlogCallback callback) {
        searchApi.blockReader(currentQuery(), user.getId()).enqueue(ApiCallback.wrap(callback));
    }

    public void rejectAll(BlogCallback callback) {
        // The bulk call sends only currentQuery() and names no user.
        searchApi.createReaderRequest(currentQuery()).enqueue(ApiCallback.wrap(callback));
    }

    public LiveData<Integer> getCount() {
        return count;
    }

    @Override
    protected List<SimpleUserDto> loadPage(int offset, int limit) throws ApiException {
        // Each page overwrites the count with the response total, not the page size: with 45
        // pending requests and limit 20, every page load posts 45.
        final UsersResponse response = ApiCallHelper.execute(searchApi
                .getUserBlogReaders(currentQuery(), offset, limit, "REQUESTS", queryLive.getValue()));
        // Publishes the total number of pending requests.
        count.postValue(response.getTotal());

        return response.getList();
    }
}
