package news.letknow.blogs.base.viewmodel;

import androidx.lifecycle.LiveData;

import news.letknow.blogs.misc.LoadingState;

/**
 * A list view model that can be pulled to refresh; its state drives the refresh spinner.
 */
public interface RefreshableViewModel {

    LiveData<LoadingState> getLoadingState();

    void refresh();
}
