package news.letknow.blogs.base.viewmodel;

import news.letknow.core.base.data.DataSource;

/**
 * A view model over a paged list that its screen can load again from the first page.
 */
public class BaseListViewModel<V extends BaseView, T> extends BaseViewModel2<V, T> {

    public BaseListViewModel(DataSource<T> model) {
        super(model);
    }

    /** Loads the list anew from its first page. */
    public void reload() {
        refresh();
    }
}
