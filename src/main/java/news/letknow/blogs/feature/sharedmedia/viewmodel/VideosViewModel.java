package news.letknow.blogs.feature.sharedmedia.viewmodel;

import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.base.viewmodel.BaseViewModel2;
import news.letknow.core.base.data.DataSource;
import news.letknow.swagger.model.VideoWithDateDto;

/**
 * View model of a blog's shared videos: the paged list of videos, its loading state and refresh,
 * all from the repository it is given.
 */
public class VideosViewModel extends BaseViewModel2<BaseView, VideoWithDateDto> {

    public VideosViewModel(DataSource<VideoWithDateDto> repository) {
        super(repository);
    }
}
