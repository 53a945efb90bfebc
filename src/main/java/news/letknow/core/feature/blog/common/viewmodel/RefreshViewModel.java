/*
 * Keeps one item of a repository, by id, for a screen, with two flags the screen observes: a load
 * in progress and a failed load for want of a connection. The repository is shared and counts the
 * view models attached to it, so the constructor attaches before its first load and onCleared
 * detaches, letting the repository drop its items once the last one goes. Each load's outcome
 * reaches the screen through the callback; the item itself arrives through the repository's live
 * value for the id.
 */
package news.letknow.core.feature.blog.common.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.base.viewmodel.BaseViewModel;
import news.letknow.core.feature.blog.common.repository.BaseListRepository;
import news.letknow.util.api.ApiError;
import news.letknow.util.api.BlogCallback;

/**
 * The view model of a screen showing one item (a blog) that is loaded on start and reloaded when
 * the user pulls to refresh.
 */
public class RefreshViewModel<V extends BaseView, Item> extends BaseViewModel<V> {

    private final long id;
    private final BaseListRepository<Item> repository;
    private final MutableLiveData<Boolean> refreshing = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> noInternet = new MutableLiveData<>(false);

    public RefreshViewModel(long id, BaseListRepository<Item> repository) {
        this.id = id;
        this.repository = repository;
        // Attach before the first load so the repository's count already includes this model; the
        // call at the end of onCleared is its matching half.
        repository.onAttached();
        refresh();
    }

    public LiveData<Item> getBlog() {
        return repository.getItemLiveData(id);
    }

    public LiveData<Boolean> getRefreshing() {
        return refreshing;
    }

    /** True while the last load failed for want of a connection. */
    public LiveData<Boolean> getNoInternet() {
        return noInternet;
    }

    public void refresh() {
        refreshing.setValue(true);
        repository.loadItem(id, new BlogCallback() {
            @Override
            public void onSuccess() {
                refreshing.setValue(false);
                noInternet.setValue(false);
            }

            @Override
            public void onError(ApiError error) {
                // Both outcomes end the refresh, so a failed load never leaves the spinner
                // running.
                refreshing.setValue(false);
                // Only a network error sets the flag; any other error clears it, and the error is
                // also passed to the view.
                noInternet.setValue(error.isNetworkError());
                withView(view -> view.showError(error));
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        repository.onCleared();
    }
}
