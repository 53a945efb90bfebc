/*
 * Holds no state or logic of its own: every behaviour comes from BaseSearchPresenter, here typed
 * for SimpleUserDto results and a plain BaseView.
 */
package news.letknow.blogs.feature.readers.otherreaders.viewmodel;

import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.readers.otherreaders.data.ReadersDataSource;
import news.letknow.blogs.feature.search.presenter.BaseSearchPresenter;
import news.letknow.swagger.model.SimpleUserDto;

/**
 * Another blog's readers and the text they are searched by.
 */
public class ReadersViewModel extends BaseSearchPresenter<ReadersDataSource, SimpleUserDto, BaseView> {

    /**
     * The data source goes straight to the base class; nothing else is set up.
     */
    public ReadersViewModel(ReadersDataSource dataSource) {
        super(dataSource);
    }
}
