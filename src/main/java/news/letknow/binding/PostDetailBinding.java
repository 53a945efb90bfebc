/*
 * Binds the post detail screen to a PostViewModel. A swipe-to-refresh container calls loadPost,
 * its spinner follows the model's getLoading LiveData, and the no-internet view is shown or hidden
 * from the getError LiveData. setViewModel and the two LiveData change hooks set bits in
 * mDirtyFlags. executeBindings then re-reads only what those bits need, re-subscribes the two
 * LiveData slots and updates the views. The refresh listener is attached only on a full
 * invalidation, since it reads the view model at refresh time.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import news.letknow.R;
import news.letknow.blogs.feature.posts.detail.PostViewModel;
import news.letknow.blogs.view.PostView;
import news.letknow.generated.callback.OnRefreshCallback;
import news.letknow.view.NoInternetConnectionView;
import news.letknow.view.VectorCompoundDrawableTextView;

public class PostDetailBinding extends BlogBinding implements OnRefreshCallback.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 8 come from ids. Slots 1 and 2, the refresh layout and the no-internet view,
        // are filled from binding tags, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.post_scroll_view, 4);
        sViewsWithIds.put(R.id.post, 5);
        sViewsWithIds.put(R.id.comment_counter_tv, 6);
        sViewsWithIds.put(R.id.comments_rv, 7);
        sViewsWithIds.put(R.id.comment_layout, 8);
    }
    // views
    private final LinearLayout mboundView0;
    private final SwipeRefreshLayout mboundView1;
    // listeners
    private final SwipeRefreshLayout.OnRefreshListener mCallback;

    public PostDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PostDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots: slot 0 for the getError LiveData and slot 1 for
        // the getLoading LiveData, matching the updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (VectorCompoundDrawableTextView) bindings[6]
            , (FrameLayout) bindings[8]
            , (RecyclerView) bindings[7]
            , (NoInternetConnectionView) bindings[2]
            , (PostView) bindings[5]
            , (NestedScrollView) bindings[4]
            , (Toolbar) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (SwipeRefreshLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Clears the tags on the views that mapBindings found by tag, then records this binding on
        // the root.
        this.noInternet.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnRefreshCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in the 0xd mask, the 0xe mask and the listener check, so a full
                // invalidation redoes every binding.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
                    setViewModel((PostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PostViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so a new view model re-reads both LiveData fields. It leaves
            // the listener alone, because the listener reads viewModel on each refresh.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings. An unknown
        // slot returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibility((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelRefreshing((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 holds the LiveData from getError(). Bit 0x1 makes executeBindings re-read it and
     * update noInternet, and returning true tells the base class to schedule that pass.
     */
    private boolean onChangeViewModelVisibility(LiveData<Boolean> ViewModelVisibility, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds the LiveData from getLoading(). Bit 0x2 makes executeBindings re-read it and
     * update the spinner.
     */
    private boolean onChangeViewModelRefreshing(LiveData<Boolean> ViewModelRefreshing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingBoolean0 = false;
        LiveData<Boolean> viewModelVisibility = null;
        LiveData<Boolean> viewModelRefreshing = null;
        int viewModelErrorVISIBLEViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityBoolean = false;
        PostViewModel viewModel = this.viewModel;

        // Skips every LiveData read when none of the four input bits is set.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers error, view model and full invalidation. Example: a change to the loading
            // LiveData alone sets 0x2. Then 0x2 & 0xd is 0, so this branch is skipped, while 0x2 &
            // 0xe is nonzero, so only the refresh branch runs.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.error
                    viewModelVisibility = viewModel.getError();
                }
                // Re-subscribes slot 0 to the current error LiveData. Passing null, when there is
                // no view model, drops the old subscription.
                updateLiveDataRegistration(0, viewModelVisibility);
                // safeUnbox turns a null LiveData or a null value into false, so a missing error
                // state hides the view.
                androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityBoolean = ViewDataBinding.safeUnbox(viewModelVisibility != null ? viewModelVisibility.getValue() : null);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // true gives VISIBLE and false gives GONE.
                viewModelErrorVISIBLEViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelVisibilityBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.refreshing
                    viewModelRefreshing = viewModel.getLoading();
                }
                // Does the same re-subscription for slot 1 with the loading LiveData.
                updateLiveDataRegistration(1, viewModelRefreshing);

                // A null LiveData or null value leaves the spinner off.
                androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingBoolean0 = ViewDataBinding.safeUnbox(viewModelRefreshing != null ? viewModelRefreshing.getValue() : null);
            }
        }
        // The listener is attached only on invalidateAll. A model swap alone sets 0x4, which this
        // check skips.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnRefreshListener(mCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView1.setRefreshing(androidxDatabindingViewDataBindingSafeUnboxViewModelRefreshingBoolean0);
        }
        // This uses the same 0xd mask as the read above, so the value applied is always the one
        // just computed.
        if ((dirtyFlags & 0xdL) != 0) {
            this.noInternet.setVisibility(viewModelErrorVISIBLEViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        PostViewModel viewModel = this.viewModel;

        // With no view model the refresh request is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.loadPost();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.error
        flag 1 (0x2L): viewModel.refreshing
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): safeUnbox(viewModel.error) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): safeUnbox(viewModel.error) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
