package news.letknow.blogs.feature.sharedmedia.viewmodel;

import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.base.viewmodel.BaseViewModel2;
import news.letknow.core.base.data.DataSource;
import news.letknow.swagger.model.LinkWithDateDto;

/**
 * View model of a blog's shared links: the paged list, its loading state and refresh, from the
 * repository it is given.
 */
public class LinksViewModel extends BaseViewModel2<BaseView, LinkWithDateDto> {

    public LinksViewModel(DataSource<LinkWithDateDto> repository) {
        super(repository);
    }
}
