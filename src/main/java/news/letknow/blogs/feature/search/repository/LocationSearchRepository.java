/*
 * Pages LocationDto results for location search. With no query text it returns one page of
 * suggested locations from the user endpoints; with text it pages matching locations from the post
 * endpoints. Each location's name is its key.
 */
package news.letknow.blogs.feature.search.repository;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import news.letknow.api.PostApi;
import news.letknow.api.UserApi;
import news.letknow.swagger.model.LocationDto;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiException;

public class LocationSearchRepository extends BaseSearchRepository<PostApi, LocationDto> {

    /**
     * Client for the suggestion list; the inherited searchApi serves paged location matches.
     */
    private final UserApi searchApi4 = createApi(UserApi.class);

    public LocationSearchRepository() {
        super(PostApi.class);
    }

    @Override
    protected List<LocationDto> loadPage(int offset, int limit) throws ApiException {
        if (TextUtils.isEmpty(queryLive.getValue())) {
            return fetchFirstPage(offset);
        } else {
            return fetchPage(offset, limit);
        }
    }

    private List<LocationDto> fetchFirstPage(int offset) throws ApiException {
        List<LocationDto> locations;
        // An offset above 0 ends paging and returns an empty list, so suggestions stay one page
        // long.
        if (offset > 0) {
            endPaging();
            locations = new ArrayList<>();
        } else {
            locations = ApiCallHelper.execute(
                    searchApi4.getSearchLocations(currentQuery())).getList();
        }
        return locations;
    }

    private List<LocationDto> fetchPage(int offset, int limit) throws ApiException {
        return ApiCallHelper.execute(
                searchApi.getPostLocations(currentQuery(), queryLive.getValue(), offset, limit)).getList();
    }

    @Override
    protected String keyOf(LocationDto item) {
        // Keyed by name, so two locations with the same name but different coordinates share one
        // key.
        return item.getName();
    }
}
