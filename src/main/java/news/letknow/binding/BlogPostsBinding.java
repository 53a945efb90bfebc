/*
 * Binds a refreshable blog-posts screen to a RefreshViewModel. setViewModel and the LiveData
 * change callbacks set bits in mDirtyFlags. executeBindings then reads those flags, re-registers
 * observers in slots 0 to 2, updates the swipe-refresh spinner, the no-internet view and the
 * progress bar, and finally runs the included emptyState binding. A swipe calls
 * _internalCallbackOnRefresh, which asks the view model to refresh. invalidateAll must run before
 * the first pass so the refresh listener is attached, and the constructor does this. After
 * construction, reads and writes of mDirtyFlags happen under the instance lock.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import news.letknow.R;
import news.letknow.feature.blog.profile.counters.model.BlogInfo;
import news.letknow.core.feature.blog.common.viewmodel.RefreshViewModel;
import news.letknow.generated.callback.OnRefreshCallback;
import news.letknow.view.NoInternetConnectionView;
import news.letknow.view.VectorCompoundDrawableTextView;

public class BlogPostsBinding extends RefreshableScreenBinding implements OnRefreshCallback.Listener {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine entries match the nine binding slots. The tile_blog layout is included inside the
        // view at index 1 and bound at index 5, which the constructor casts to
        // BlogCountersBaseBinding.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[] { "tile_blog" }, new int[] { 5 }, new int[] { R.layout.tile_blog });
        // These views are located by resource id rather than by binding tag: the toolbar at index
        // 6, the container at 7 and the private-blog message at 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.txt_private_blog_msg, 8);
    }

    // views
    private final CoordinatorLayout rootLayout;
    // listeners
    private final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public BlogPostsBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view into a nine-element array, whose indices the private
        // constructor casts to typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 2 holds the LiveData from getRefreshing. Field id 0 means its value changed, so bit 0x4
     * marks the loading-dependent bindings dirty, and the true return makes the base class
     * schedule a rebind.
     */
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds the LiveData registered from getNoInternet in executeBindings. A value change
     * sets bit 0x1, which feeds the 0x35 and 0x37 masks.
     */
    private boolean onChangeViewModelHasPosts(LiveData<Boolean> ViewModelHasPosts, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 15 is accepted, and its value is cast to RefreshViewModel, so another type there
        // throws ClassCastException. Any other id returns false so the caller can tell it was
        // ignored.
        if (15 == variableId) {

            setViewModel((RefreshViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change that arrives during
        // the pass sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RefreshViewModel viewModel = super.viewModel;
        int progressBarVisibility = 0;
        boolean noInternet;
        LiveData<Boolean> viewModelLoading;
        Boolean viewModelLoadingValue;
        boolean loading;
        // Bit map: 0x1 no-internet LiveData, 0x2 blog LiveData, 0x4 refreshing LiveData, 0x8 slot
        // 3, 0x10 new view model, 0x20 full invalidation. 0x37 is every source bit except 0x8.
        if ((dirtyFlags & 0x37L) != 0) {
            // 0x35 (0x20, 0x10, 0x4, 0x1) covers the inputs of the no-internet view. It includes
            // loading, because loading also decides whether that view is shown.
            long noInternetFlags = dirtyFlags & 0x35L;
            if (noInternetFlags != 0) {
                LiveData<Boolean> viewModelNoInternet;
                if (viewModel != null) {
                    viewModelNoInternet = viewModel.getNoInternet();
                } else {
                    viewModelNoInternet = null;
                }
                // Slot 0 is re-registered on each pass so a replaced view model's LiveData is
                // observed and the old one is dropped; a null LiveData clears the slot.
                updateLiveDataRegistration(0, viewModelNoInternet);
                // safeUnbox turns a null LiveData or a null value into false, so an unset state
                // counts as having a connection.
                noInternet = safeUnbox(viewModelNoInternet != null ? viewModelNoInternet.getValue() : null);
                if (noInternetFlags != 0) {
                    if (noInternet) {
                        // Bits 0x200 and 0x100 record which branch was taken; 0x200 is what makes
                        // the step below read loading again.
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                noInternet = false;
            }
            // 0x36 (0x20, 0x10, 0x4, 0x2) covers the spinner and the progress bar. It includes the
            // blog change because that change can hide the progress bar.
            long loadingFlags = dirtyFlags & 0x36L;
            if (loadingFlags != 0) {
                if (viewModel != null) {
                    viewModelLoading = viewModel.getRefreshing();
                } else {
                    viewModelLoading = null;
                }
                updateLiveDataRegistration(2, viewModelLoading);
                if (viewModelLoading != null) {
                    viewModelLoadingValue = viewModelLoading.getValue();
                } else {
                    viewModelLoadingValue = null;
                }
                // Bits 0x80 and 0x40 record loading true and false; only 0x80 leads to reading the
                // blog below.
                loading = safeUnbox(viewModelLoadingValue);
                if (loadingFlags != 0) {
                    if (loading) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                viewModelLoading = null;
                viewModelLoadingValue = null;
                loading = false;
            }
        } else {
            viewModelLoading = null;
            viewModelLoadingValue = null;
            noInternet = false;
            loading = false;
        }
        // the no-internet view is shown only while offline and not loading
        boolean showNoInternet;
        // Example after invalidateAll (0x20) with noInternet true and refreshing false: 0x200 is
        // set, loading is read again as false, so showNoInternet becomes true and the view is made
        // VISIBLE.
        if ((dirtyFlags & 0x200L) != 0) {
            if (viewModel != null) {
                viewModelLoading = viewModel.getRefreshing();
            }
            updateLiveDataRegistration(2, viewModelLoading);
            // When no LiveData is available, the value captured earlier is used, and safeUnbox
            // still yields false for null.
            loading = safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : viewModelLoadingValue);
            if ((dirtyFlags & 0x36L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            showNoInternet = !loading;
        } else {
            showNoInternet = false;
        }
        long noInternetDirty = dirtyFlags & 0x35L;
        int noInternetVisibility;
        if (noInternetDirty != 0) {
            // Having a connection always wins, so the view is GONE whatever loading is.
            if (!noInternet) {
                showNoInternet = false;
            }
            if (noInternetDirty != 0) {
                dirtyFlags |= showNoInternet ? 0x2000L : 0x1000L;
            }
            if (!showNoInternet) {
                noInternetVisibility = View.GONE;
            } else {
                noInternetVisibility = View.VISIBLE;
            }
        } else {
            // This 0 equals View.VISIBLE but is never applied, because the view is only updated
            // under the same 0x35 mask.
            noInternetVisibility = 0;
        }
        // the progress bar is shown only while loading and no blog has arrived yet
        boolean showProgress;
        // This branch is reached only when loading is true (0x80), so slot 1 is only re-registered
        // on passes where refreshing is on.
        if ((dirtyFlags & 0x80L) != 0) {
            LiveData<BlogInfo> viewModelBlog;
            if (viewModel != null) {
                viewModelBlog = viewModel.getBlog();
            } else {
                viewModelBlog = null;
            }
            showProgress = true;
            updateLiveDataRegistration(1, viewModelBlog);
            // A non-null blog hides the bar. For example, refreshing true with no blog yet shows
            // the bar, while refreshing true after the blog has arrived hides it.
            if ((viewModelBlog != null ? viewModelBlog.getValue() : null) != null) {
                showProgress = false;
            }
        } else {
            showProgress = false;
        }
        long loadingDirty = dirtyFlags & 0x36L;
        if (loadingDirty != 0) {
            // Not loading always hides the bar.
            if (!loading) {
                showProgress = false;
            }
            if (loadingDirty != 0) {
                dirtyFlags |= showProgress ? 0x800L : 0x400L;
            }
            // progressBarVisibility starts at 0, which is View.VISIBLE, and becomes GONE only
            // here.
            if (!showProgress) {
                progressBarVisibility = View.GONE;
            }
        }
        // 0x20 is only set by invalidateAll, so the listener is attached on a full invalidation
        // and not again when only the view model changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.swipeRefresh.setOnRefreshListener(this.refreshListener);
        }
        // 0x34 leaves out 0x1 and 0x2, so a no-internet or blog change alone does not touch the
        // spinner.
        if ((dirtyFlags & 0x34L) != 0) {
            this.swipeRefresh.setRefreshing(loading);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            this.noInternetView.setVisibility(noInternetVisibility);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // This runs after this layout's own updates, on every pass, whatever the flags are.
        executeBindingsOn(emptyState);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, replacing earlier bits with 0x20. Every mask in
            // executeBindings includes 0x20, so the next pass recomputes everything.
            mDirtyFlags = 0x20L;
        }
        // The invalidation cascades to the included emptyState binding before the rebind is
        // requested.
        emptyState.invalidateAll();
        requestRebind();
    }

    private BlogPostsBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // 4 local fields match slots 0 to 3 in onFieldChange. Arguments follow RefreshableScreenBinding's
        // parameter order, not slot order: container is 7, swipeRefresh 2, noInternetView 4,
        // progressBar 3, include 5, toolbar 6, message 8, appBar 1.
        super(bindingComponent, root, 4
                , (FrameLayout) bindings[7]
                , (SwipeRefreshLayout) bindings[2]
                , (NoInternetConnectionView) bindings[4]
                , (ProgressBar) bindings[3]
                , (news.letknow.binding.BlogCountersBaseBinding) bindings[5]
                , (Toolbar) bindings[6]
                , (VectorCompoundDrawableTextView) bindings[8]
                , (AppBarLayout) bindings[1]
        );
        // The tags used to locate these views are cleared once the views are mapped; setRootTag
        // then tags the root with this binding.
        this.swipeRefresh.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.noInternetView.setTag(null);
        this.progressBar.setTag(null);
        this.appBar.setTag(null);
        setRootTag(root);
        // listeners
        refreshListener = new OnRefreshCallback(this, 1);
        // This replaces the initial -1 flags with 0x20 and requests the first pass.
        invalidateAll();
    }

    /**
     * Marks 0x10, which every view-model-dependent mask includes, notifies property 15 and
     * schedules a rebind. With a null model the spinner stops and both the no-internet view and
     * the progress bar are hidden.
     */
    public void setViewModel(RefreshViewModel ViewModel) {
        super.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The emptyState binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateLiveDataRegistration in executeBindings.
        // An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
        case 0:
            return onChangeViewModelHasPosts(
                    (androidx.lifecycle.LiveData<java.lang.Boolean>) object,
                    fieldId);
        case 1:
            return onChangeViewModelPost(
                    (androidx.lifecycle.LiveData<BlogInfo>) object,
                    fieldId);
        case 2:
            return onChangeViewModelLoading(
                    (androidx.lifecycle.LiveData<java.lang.Boolean>) object,
                    fieldId);
        case 3:
            return onChangeTileBlog((news.letknow.binding.BlogCountersBaseBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 1 holds the blog LiveData; its change sets 0x2, which reaches the progress bar through
     * mask 0x36.
     */
    private boolean onChangeViewModelPost(LiveData<BlogInfo> ViewModelBlog, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTileBlog(BlogCountersBaseBinding TileBlog, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        RefreshViewModel viewModel = super.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // The view model is read once into a local, so the null check and the refresh call use the
        // same reference; with no model, a swipe does nothing.
        viewModelJavaLangObjectNull = (viewModel != null);
        if (viewModelJavaLangObjectNull) {

            viewModel.refresh();
        }
    }

    // dirty flag
    private long mDirtyFlags = -1;
}
