package news.letknow.core.feature.blog.common.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

import news.letknow.ApplicationContext;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.BlogCallback;

/**
 * Holds the items loaded from the server, one live value per id, so every screen showing an item
 * sees the same value.
 */
public abstract class BaseListRepository<Item> {

    private final Map<Long, MutableLiveData<Item>> items = new HashMap<>();
    private int viewModels;

    /** Loads the item of this id into {@link #getBlogLiveData(long)}. */
    public abstract void loadItem(long id, BlogCallback callback);

    protected <A> A createApi(Class<A> api) {
        return ApiCallHelper.getApiClient().createService(api);
    }

    /** The Authorization header of the signed-in account. */
    protected String getToken() {
        return ApiCallHelper.getToken(ApplicationContext.getInstance());
    }

    public MutableLiveData<Item> getBlogLiveData(long id) {
        MutableLiveData<Item> item = items.get(id);
        if (item == null) {
            item = new MutableLiveData<>();
            items.put(id, item);
        }
        return item;
    }

    /** What the screens observe for the item of this id. */
    public LiveData<Item> getItemLiveData(long id) {
        return getBlogLiveData(id);
    }

    /** Loads every item held again. */
    public void refresh() {
        for (Long id : items.keySet()) {
            loadItem(id, null);
        }
    }

    /** A view model that shows this repository's items starts using it. */
    public void onAttached() {
        viewModels++;
    }

    /** A view model using it is cleared: the items are forgotten once no screen shows them. */
    public void onCleared() {
        if (--viewModels <= 0) {
            viewModels = 0;
            items.clear();
        }
    }
}
