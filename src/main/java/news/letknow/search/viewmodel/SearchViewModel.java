package news.letknow.search.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the text of a search screen's field; the binding writes each edit into it and shows its
 * value.
 */
public class SearchViewModel extends ViewModel {

    private final MutableLiveData<String> query = new MutableLiveData<>();

    public MutableLiveData<String> getQuery() {
        return query;
    }
}
