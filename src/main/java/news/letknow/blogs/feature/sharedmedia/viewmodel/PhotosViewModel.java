package news.letknow.blogs.feature.sharedmedia.viewmodel;

import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.base.viewmodel.BaseViewModel2;
import news.letknow.core.base.data.DataSource;
import news.letknow.swagger.model.PhotoWithDateDto;

/**
 * View model of a blog's shared photos: the paged list, its loading state and refresh, from the
 * repository it is given.
 */
public class PhotosViewModel extends BaseViewModel2<BaseView, PhotoWithDateDto> {

    public PhotosViewModel(DataSource<PhotoWithDateDto> repository) {
        super(repository);
    }
}
