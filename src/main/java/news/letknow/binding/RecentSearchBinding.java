/*
 * Drives the recent-search screen's SwipeRefreshLayout from a BaseSearchPresenter: the spinner
 * follows the presenter's loading state, and a pull asks the presenter to refresh. setViewModel
 * and LiveData changes set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock, re-observes the loading-state LiveData and applies it to
 * the views. Bit 0x1 means the loading state changed, 0x2 means a new presenter, and 0x4 means a
 * full rebind, the only case that installs the refresh listener.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import news.letknow.R;
import news.letknow.blogs.base.viewmodel.BaseViewModel2;
import news.letknow.blogs.feature.search.presenter.BaseSearchPresenter;
import news.letknow.blogs.misc.LoadingState;
import news.letknow.generated.callback.OnRefreshCallback;

public class RecentSearchBinding extends SearchResultsBinding implements OnRefreshCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.noItemView, 4);
        sViewsWithIds.put(R.id.recentSection, 5);
        sViewsWithIds.put(R.id.closeRecent, 6);
        sViewsWithIds.put(R.id.dataRV, 7);
    }

    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;

    private final SwipeRefreshLayout.OnRefreshListener mCallback1;

    public RecentSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    private RecentSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are eight slots. Slot 0 is the root, slot 1 is the SwipeRefreshLayout (not in the
        // id table, so found by its tag), and slots 2 to 7 come from the table. A local field
        // count of 1 reserves observer slot 0 for the loading-state LiveData.
        super(bindingComponent, root, 1, (ImageView) bindings[6], (RecyclerView) bindings[7],
                (FrameLayout) bindings[4], (FrameLayout) bindings[5], (SwipeRefreshLayout) bindings[1],
                (TextView) bindings[3], (Toolbar) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnRefresh on a pull.
        this.mCallback1 = new OnRefreshCallback(this, 1);
        // Runs after the callback exists, so the first executeBindings, seeing bit 0x4, installs a
        // non-null listener.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoadingState((LiveData<LoadingState>) variable, variableId);
            default:
                return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of ORing them. Because 0x4 lies inside the 0x7 mask, a
            // full rebind also re-reads the loading state.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // id of the viewModel variable
            case 15:
                setViewModel((BaseSearchPresenter) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(BaseSearchPresenter viewModel) {

        this.viewModel = viewModel;
        synchronized (this) {
            // The loading-state block is gated by the 0x7 mask, so this bit alone updates the
            // spinner but does not reinstall the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    private boolean onChangeViewModelLoadingState(LiveData<LoadingState> viewModelLoadingState, int fieldId) {
        // Only notifications carrying id 0 mark the loading state dirty and return true. Any other
        // id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelLoadingStateStatusRefreshing = false;
        LoadingState viewModelLoadingStateValue = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel2 viewModel = this.viewModel;
        LiveData<LoadingState> viewModelLoadingState = null;

        // read viewModel.loadingState.status
        LoadingState.Status viewModelLoadingStateStatus = null;
        // Example: with only 0x2 set, 0x2 & 0x7 is nonzero, so the state is re-read here while the
        // 0x4 block below is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.getLoadingState()
                viewModelLoadingState = viewModel.getLoadingState();
            }
            // Moves the observer in slot 0 to the current LiveData, or drops it when that is null.
            // A swapped presenter therefore stops feeding changes from the old one.
            updateLiveDataRegistration(0, viewModelLoadingState);

            if (viewModelLoadingState != null) {
                // read viewModel.loadingState.getValue()
                viewModelLoadingStateValue = viewModelLoadingState.getValue();
            }

            if (viewModelLoadingStateValue != null) {
                // read viewModel.loadingState.status
                viewModelLoadingStateStatus = viewModelLoadingStateValue.status;
            }


            // Stays false when the presenter, the LiveData, its value or its status is null, so
            // the spinner is switched off in each of those cases.
            viewModelLoadingStateStatusRefreshing = (viewModelLoadingStateStatus) == (LoadingState.Status.REFRESHING);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.refreshLayout.setOnRefreshListener(this.mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.refreshLayout.setRefreshing(viewModelLoadingStateStatusRefreshing);
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        BaseViewModel2 viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // sourceId is ignored because this binding creates only one refresh callback. With no
            // presenter, a pull calls nothing.
            viewModel.refresh();
        }
    }
}
