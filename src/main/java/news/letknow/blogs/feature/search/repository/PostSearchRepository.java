/*
 * Search source for posts, built on PostTypeHelper with the SEARCH status. Three inputs shape each
 * page: the query string set through setQuery, an optional location, and the typed text in
 * queryLive, and changing any of them reloads. Pin and bookmark changes are also passed to
 * PostTypeHelper.getInstance().notifyStore.
 */
package news.letknow.blogs.feature.search.repository;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.api.PostApi;
import news.letknow.common.posts.PostTypeHelper;
import news.letknow.swagger.model.LocationDto;
import news.letknow.swagger.model.PostDto;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiException;

public class PostSearchRepository extends PostTypeHelper
        implements SearchQuerySource<ExtendedPostDto> {

    private final PostApi searchApi = createApi(PostApi.class);
    protected final MutableLiveData<String> queryLive = new MutableLiveData<>();

    private String query;

    private LocationDto location;

    public PostSearchRepository() {
        super(null, PostStatus.SEARCH);
        queryLive.observeForever(s -> reload());
    }

    @Override
    public void setPinned(ExtendedPostDto item, boolean pinned) {
        super.setPinned(item, pinned);
        // Pins notify the store with true; bookmarks below use false.
        PostTypeHelper.getInstance().notifyStore(item, true);
    }

    @Override
    public void setBookmarked(ExtendedPostDto item, boolean bookmarked) {
        super.setBookmarked(item, bookmarked);
        PostTypeHelper.getInstance().notifyStore(item, false);
    }

    public String getQueryText() {
        return query;
    }

    public LocationDto getLocation() {
        return location;
    }

    public void setQuery(String query) {
        this.query = query;
        reload();
    }

    @Override
    public MutableLiveData<String> getQuery() {
        return queryLive;
    }

    @Override
    protected List<ExtendedPostDto> loadPage(int offset, int limit) throws ApiException {
        // The typed search text is only sent when neither a query nor a location is set.
        String searchText = query == null && location == null ? queryLive.getValue() : null;
        // With a location set, its latitude, longitude and name are sent and searchText is null.
        // With neither a query nor a location, the location arguments are null and only
        // queryLive's text is sent.
        List<PostDto> list = ApiCallHelper.execute(
                searchApi.getPosts(currentQuery(), offset, limit,
                        null, null, null, null, location == null ?
                                null : location.getLatitude(),
                        location == null ? null : location.getLongitude(),
                        location == null ? null : location.getName(),
                        query, searchText, true)).getList();
        // Wraps the raw PostDto page into ExtendedPostDto items.
        return ExtendedPostDto.fromList(list);
    }

    public void setLocation(LocationDto location) {
        this.location = location;
        reload();
    }
}
