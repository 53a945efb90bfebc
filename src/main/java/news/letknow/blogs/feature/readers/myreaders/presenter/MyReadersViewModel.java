/*
 * Holds a readers screen's search text in LiveData: setQuery fills it and getQuery exposes it to
 * observers.
 */
package news.letknow.blogs.feature.readers.myreaders.presenter;

import androidx.lifecycle.MutableLiveData;

import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.base.viewmodel.BaseViewModel;
import news.letknow.blogs.feature.readers.myreaders.repository.ReadersRepository;

public class MyReadersViewModel extends BaseViewModel<BaseView> {

    private final MutableLiveData<String> query = new MutableLiveData<>();
    private final ReadersRepository repository;

    public MyReadersViewModel(ReadersRepository repository) {
        this.repository = repository;
    }

    /**
     * postValue may be called from any thread, but observers receive the text later on the main
     * thread, so getQuery().getValue() straight after can still return the old text.
     */
    public void setQuery(String newQuery) {
        query.postValue(newQuery);
    }

    public MutableLiveData<String> getQuery() {
        return query;
    }
}
