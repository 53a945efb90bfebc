/*
 * Location search view model that binds LocationSearchRepository, whose items are LocationDto
 * values, to the shared search presenter; query handling and paging come from the base classes.
 */
package news.letknow.blogs.feature.search.presenter;

import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.search.repository.LocationSearchRepository;
import news.letknow.swagger.model.LocationDto;

public class LocationSearchPresenter extends BaseSearchPresenter<LocationSearchRepository,
        LocationDto, BaseView> {
    public LocationSearchPresenter(LocationSearchRepository repository) {
        super(repository);
    }
}
