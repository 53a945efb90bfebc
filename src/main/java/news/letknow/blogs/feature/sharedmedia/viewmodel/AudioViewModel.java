package news.letknow.blogs.feature.sharedmedia.viewmodel;

import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.base.viewmodel.BaseViewModel2;
import news.letknow.core.base.data.DataSource;
import news.letknow.swagger.model.AudioWithDateDto;

/**
 * View model of a blog's shared audios: the paged list, its loading state and refresh, from the
 * repository it is given.
 */
public class AudioViewModel extends BaseViewModel2<BaseView, AudioWithDateDto> {

    public AudioViewModel(DataSource<AudioWithDateDto> repository) {
        super(repository);
    }
}
