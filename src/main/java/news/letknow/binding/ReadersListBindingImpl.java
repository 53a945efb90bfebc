/*
 * Connects a readers list screen to its ReaderSettingsViewModel. The action button calls
 * onActionButtonClicked, a swipe-to-refresh calls refresh, and the spinner follows the view
 * model's loading-state LiveData. Three dirty bits drive executeBindings: 1 for a new
 * loading-state value, 2 for a new view model and 4 for a full rebind. Each run re-registers the
 * LiveData observer for the current view model and sets refreshing from its status. Listeners are
 * attached only on a full rebind. Both callbacks read the view model when they fire and do nothing
 * while it is null.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import news.letknow.R;
import news.letknow.blogs.base.viewmodel.RefreshableViewModel;
import news.letknow.blogs.feature.readers.myreaders.presenter.ReaderSettingsViewModel;
import news.letknow.blogs.misc.LoadingState;
import news.letknow.generated.callback.ClickHandler;
import news.letknow.generated.callback.OnRefreshCallback;

public class ReadersListBindingImpl extends ReadersListBinding implements ClickHandler.ClickCallback, OnRefreshCallback.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the list and the empty views are looked up by id, in slots 3 to 5. swipeRefresh and
        // actionButton, in slots 1 and 2, are found through their binding tags, and slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.requestsReaders, 3);
        sViewsWithIds.put(R.id.noItemView, 4);
        sViewsWithIds.put(R.id.noSearchItemView, 5);
    }
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Created once in the constructor with source id 2 and attached again on every full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener clickListener;
    /**
     * Created once with source id 1, so refresh gestures reach _internalCallbackOnRefresh.
     */
    @Nullable
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public ReadersListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the view model's variable id; any other id returns false.
        if (15 == variableId) {
            setViewModel((ReaderSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        RefreshableViewModel viewModel = this.viewModel;
        boolean refreshing = false;
        // Mask 7 covers all three bits. The refreshing state is therefore recomputed after a
        // status change, a new view model or a full rebind.
        long loadingStateDirtyFlags = 7L & dirtyFlags;

        if (loadingStateDirtyFlags != 0) {
            LiveData liveData;
            if (viewModel != null) {
                liveData = viewModel.getLoadingState();
            } else {
                liveData = null;
            }
            // Local slot 0 holds the loading-state LiveData. Registering the current LiveData, or
            // null, moves the observer when the view model changes. Later status changes come back
            // through onFieldChange.
            updateLiveDataRegistration(0, liveData);
            LoadingState loadingState;
            if (liveData != null) {
                loadingState = (LoadingState) liveData.getValue();
            } else {
                loadingState = null;
            }
            // Only REFRESHING turns the spinner on. A null view model, LiveData, value or status
            // leaves refreshing false, which hides the spinner.
            if ((loadingState != null ? loadingState.status : null) == LoadingState.Status.REFRESHING) {
                refreshing = true;
            }
        }
        // The listeners never change after construction, so they are set only when a full rebind
        // (bit 4) is pending.
        if ((dirtyFlags & 4) != 0) {
            this.actionButton.setOnClickListener(clickListener);
            this.swipeRefresh.setOnRefreshListener(refreshListener);
        }
        if (loadingStateDirtyFlags != 0) {
            this.swipeRefresh.setRefreshing(refreshing);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 4. Mask 7 includes it, so a full rebind also recomputes the refreshing
            // state.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }
    private ReadersListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observed slot used for the loading state.
        super(bindingComponent, root, 1
            , (Button) bindings[2]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[5]
            , (RecyclerView) bindings[3]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.actionButton.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // The callbacks are created after the views are assigned and before invalidateAll, so the
        // first executeBindings attaches non-null listeners.
        clickListener = new ClickHandler(this, 2);
        refreshListener = new OnRefreshCallback(this, 1);
        invalidateAll();
    }
    /**
     * Field initializers run before the rest of the constructor body, so invalidateAll's value 4
     * replaces this start value.
     */
    private long mDirtyFlags = -1L;

    public void setViewModel(@Nullable ReaderSettingsViewModel viewModel) {
        // The view model is stored before bit 2 is set, so the scheduled rebind sees the new
        // instance and registers its LiveData.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes change notifications by observed slot. Slot 0 is the only slot.
        switch (localFieldId) {
            case 0 :
                return onStatusChanged((LiveData<LoadingState>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class to schedule a rebind. Bit 1 makes executeBindings
     * recompute only the refreshing state and leave the listeners alone.
     */
    private boolean onStatusChanged(LiveData<LoadingState> ViewModelUVisiblyLoading, int fieldId) {
        switch (fieldId) {
            // 0 marks a change of the whole observed value
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        ReaderSettingsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onActionButtonClicked();
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        RefreshableViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.refresh();
        }
    }

}
