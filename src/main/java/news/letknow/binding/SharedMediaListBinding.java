/*
 * Binds a swipe-refresh video list to a VideosViewModel. setViewModel and two LiveData observers
 * set bits in mDirtyFlags. executeBindings then turns the loading LiveData into the empty text's
 * visibility and the loading state into the spinner. A swipe calls _internalCallbackOnRefresh,
 * which asks the view model to refresh. The refresh listener is only attached on a pass that
 * follows invalidateAll, which the constructor runs.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import news.letknow.R;
import news.letknow.blogs.base.viewmodel.BaseViewModel2;
import news.letknow.blogs.feature.sharedmedia.viewmodel.VideosViewModel;
import news.letknow.blogs.misc.LoadingState;
import news.letknow.generated.callback.OnRefreshCallback;

public class SharedMediaListBinding extends SharedMediaBinding2 implements OnRefreshCallback.Listener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the list view is found by resource id, at index 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video, 2);
    }

    // listeners
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public SharedMediaListBinding(DataBindingComponent bindingComponent, View root) {
        // There are three slots: the swipe layout at 0, the empty text at 1 and the list at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so changes that arrive during the
        // pass lead to a fresh pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel2 viewModel = super.viewModel;
        boolean viewModelStatusEqualsStatusRefreshing = false;
        int viewModelIsLoadingViewGONEViewVISIBLE;

        // Bits: 0x1 loading LiveData, 0x2 status LiveData, 0x4 new view model, 0x8 full
        // invalidation. 0xd gates the loading read and 0xe gates the status read.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                // read viewModel.isLoading.value
                LiveData<Boolean> viewModelIsLoadingGetValue = ((viewModel != null) ? viewModel.getLoading() : null);
                // Slot 0 is re-registered on each pass so a replaced view model's LiveData is
                // observed instead of the old one.
                updateLiveDataRegistration(0, viewModelIsLoadingGetValue);

                // A null LiveData or a null value unboxes to false, which leaves the empty text
                // VISIBLE.
                boolean androidDatabindingSafeUnboxViewModelIsLoading = safeUnbox(
                        viewModelIsLoadingGetValue != null
                                ? viewModelIsLoadingGetValue.getValue()
                                : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= androidDatabindingSafeUnboxViewModelIsLoading ? 0x20L : 0x10L;
                }
                viewModelIsLoadingViewGONEViewVISIBLE = androidDatabindingSafeUnboxViewModelIsLoading
                        ? android.view.View.GONE
                        : android.view.View.VISIBLE;
            } else {
                // This 0 (View.VISIBLE) is never applied, since the text is only updated under the
                // same 0xd mask.
                viewModelIsLoadingViewGONEViewVISIBLE = 0;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read viewModel.status
                LiveData<LoadingState> viewModelStatusGetValue = ((viewModel != null) ? viewModel.getLoadingState() : null);
                updateLiveDataRegistration(1, viewModelStatusGetValue);
                LoadingState viewModelStatusGetValueStatus = viewModelStatusGetValue != null
                        ? viewModelStatusGetValue.getValue()
                        : null;

                // read viewModel.status.status == Status.REFRESHING
                if ((viewModelStatusGetValueStatus != null ? viewModelStatusGetValueStatus.status : null)
                        == LoadingState.Status.REFRESHING) {
                    viewModelStatusEqualsStatusRefreshing = true;
                }
            }
        } else {
            viewModelIsLoadingViewGONEViewVISIBLE = 0;
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.emptyText.setVisibility(viewModelIsLoadingViewGONEViewVISIBLE);
        }
        // Bit 0x8 comes only from invalidateAll, so the listener is not reattached when only the
        // view model changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.swipeRefreshLayout.setOnRefreshListener(this.refreshListener);
        }
        // Example: setViewModel sets 0x4, which hits both 0xd and 0xe, so the empty text and the
        // spinner are recomputed while the listener is left alone.
        if ((dirtyFlags & 0xeL) != 0) {

            this.swipeRefreshLayout.setRefreshing(viewModelStatusEqualsStatusRefreshing);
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
            // This assigns rather than ORs. 0x8 is part of 0xd, 0xe and its own mask, so the next
            // pass updates every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 is the only one handled. Its value is cast to VideosViewModel, so another type
        // throws ClassCastException; other ids return false.
        if (15 == variableId) {

            setViewModel((VideosViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x4, notifies property 15 and schedules a rebind. With a null model the empty text
     * becomes VISIBLE and the spinner stops.
     */
    public void setViewModel(VideosViewModel ViewModel) {
        super.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        BaseViewModel2 viewModel = super.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // A local copy ensures the null check and the refresh call see the same reference; with no
        // model, a swipe does nothing.
        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {

            viewModel.refresh();
        }
    }

    private SharedMediaListBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // There are two observable slots, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
                , (SwipeRefreshLayout) bindings[0]
                , (RecyclerView) bindings[2]
        );
        this.emptyText.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        refreshListener = new OnRefreshCallback(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow updateLiveDataRegistration in executeBindings; other slots return
        // false and cause no rebind.
        switch (localFieldId) {
        case 0:
            return onChangeViewModelLoading(
                    (androidx.lifecycle.LiveData<java.lang.Boolean>) object,
                    fieldId);
        case 1:
            return onChangeViewModelStatus((androidx.lifecycle.LiveData<LoadingState>) object,
                    fieldId);
        }
        return false;
    }

    /**
     * Field id 0 means the LiveData value changed; bit 0x1 feeds mask 0xd, so only the empty text
     * is recomputed.
     */
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 feeds mask 0xe, so only the spinner is recomputed.
     */
    private boolean onChangeViewModelStatus(LiveData<LoadingState> ViewModelStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    private long mDirtyFlags = -1;
}
