/*
 * Holds only the search box text as LiveData. setValue must run on the main thread, unlike
 * BaseSearchPresenter.setQuery, which posts its value.
 */
package news.letknow.blogs.feature.search.presenter;

import androidx.lifecycle.MutableLiveData;

import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.base.viewmodel.BaseViewModel;

public class SearchTextViewModel extends BaseViewModel<BaseView> {

    private final MutableLiveData<String> query = new MutableLiveData<>();

    public void setQuery(String query) {
        this.query.setValue(query);
    }

    public MutableLiveData<String> getQueryLive() {
        return query;
    }
}
