package news.letknow.blogs.base.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.paging.PagedList;

import news.letknow.blogs.misc.LoadingState;
import news.letknow.blogs.view.LoadingStateView;
import news.letknow.core.base.data.DataSource;
import news.letknow.util.api.ApiError;

/**
 * A view model over a paged list: it shows the items of its data source, the state of their
 * loading, and refreshes or retries them.
 */
public class BaseViewModel2<V extends BaseView, D> extends BaseViewModel<V>
        implements RefreshableViewModel, LoadingStateView.RetryListener {

    private final DataSource<D> model;

    public BaseViewModel2(DataSource<D> model) {
        this.model = model;
    }

    protected DataSource<D> getModel() {
        return model;
    }

    public LiveData<PagedList<D>> getItems() {
        return model.getItems();
    }

    @Override
    public LiveData<LoadingState> getLoadingState() {
        return model.getLoadingState();
    }

    /** The error of each load that failed. */
    public LiveData<ApiError> getErrors() {
        return Transformations.map(model.getLoadingState(),
                state -> state != null && state.status == LoadingState.Status.FAILED ? state.error : null);
    }

    public LiveData<Boolean> getNoItems() {
        return model.getNoItems();
    }

    @Override
    public void refresh() {
        model.refresh();
    }

    public void retry() {
        model.retry();
    }

    /** The retry of the list's footer. */
    @Override
    public void onRetry() {
        retry();
    }
}
