package news.letknow.blogs.feature.search.presenter;

import androidx.lifecycle.w;

import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.base.viewmodel.BaseViewModel;

/**
 * Keeps the search text in its own object; setQuery hands the string to it.
 */
public class SearchTextViewModel extends BaseViewModel<BaseView> {

    private final w<String> query = new w<>();

    public void setQuery(String query) {
        this.query.a(query);
    }

    public w<String> getQueryLive() {
        return query;
    }
}
