/*
 * Keeps three switches in step, both ways, with the UserBlogRequest held in a LiveData that the
 * view model exposes. setViewModel or a change to that LiveData sets a dirty bit and asks for a
 * rebind; executeBindings then reads the current request, registers the LiveData as local field 0
 * so its later changes reach onFieldChange, and sets each switch's checked state. On a full
 * invalidation it also attaches the three inverse listeners, which the switches fire when the user
 * toggles them. The dirty bits are read and written only under the object's lock.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LiveData;

import news.letknow.R;
import news.letknow.blogs.feature.blog.myblog.viewmodel.BlogRequestViewModel;
import news.letknow.swagger.model.UserBlogRequest;

/**
 * Binds the blog privacy screen: three switches two-way bound to the blog request held by the
 * view model (private, comments, likes).
 */
public class MyBlogSwitchesBindingImpl extends BaseViewModelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 3 in the array that mapBindings returns; the constructor casts those same
        // slots to the three switches, so the ids and casts must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switchShares, 1);
        sViewsWithIds.put(R.id.switchComments, 2);
        sViewsWithIds.put(R.id.switchLikes, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final SwitchCompat switchShares;
    @NonNull
    public final SwitchCompat switchComments;
    @NonNull
    public final SwitchCompat switchLikes;
    // Inverse Binding Event Handlers
    private InverseBindingListener switchSharesandroidCheckedAttrChanged = new BlogPrivacyListener(this);
    /**
     * Like the listener above, it is built with this binding, and it reaches the switch only when
     * executeBindings attaches it on a full rebind.
     */
    private InverseBindingListener switchCommentsandroidCheckedAttrChanged = new FirstBlogSwitchListener(this);
    private InverseBindingListener switchLikesandroidCheckedAttrChanged = new SecondBlogSwitchListener(this);
    // dirty flags
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.request
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    public MyBlogSwitchesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root and the three switches.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MyBlogSwitchesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 holds the request LiveData that executeBindings registers.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.switchShares = (SwitchCompat) bindings[1];
        this.switchComments = (SwitchCompat) bindings[2];
        this.switchLikes = (SwitchCompat) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 marks a full rebind; it is the only flag that makes executeBindings attach the
            // listeners, and the mask 0x7 also makes it refresh the checked states.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 15 is accepted and routed to setViewModel; any other id returns false
        // and changes nothing.
        if (15 == variableId) {
            setViewModel((BlogRequestViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BlogRequestViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass read the new view model's request again, but it does not
            // reattach the listeners.
            mDirtyFlags |= 0x2L;
        }
        // Reports property 15, the same id setVariable accepts, to any listeners observing this
        // binding.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only field registered, so every other slot number falls through to
                // false.
                return onChangeViewModelRequest((LiveData<UserBlogRequest>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRequest(LiveData<UserBlogRequest> ViewModelRequest, int fieldId) {
        // Field id 0 is the LiveData's own value change; only then is 0x1 set and true returned,
        // so a rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        boolean viewModelRequestPrivate = false;
        boolean viewModelRequestCommentsEnabled = false;
        boolean viewModelRequestLikesEnabled = false;
        LiveData<UserBlogRequest> viewModelRequest = null;
        UserBlogRequest viewModelRequestGetValue = null;
        BlogRequestViewModel viewModel = mViewModel;

        // Example: after setViewModel, dirtyFlags is 0x2, and 0x2 & 0x7 = 0x2, so the request is
        // read again; with a null view model the request, its value and all three booleans keep
        // their null or false defaults.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.request
                viewModelRequest = viewModel.getRequest();
            }
            // Runs even when the request is null, so the LiveData of a previous view model stops
            // being observed and the new one, if any, takes its place in slot 0.
            updateLiveDataRegistration(0, viewModelRequest);

            if (viewModelRequest != null) {
                // read viewModel.request.getValue()
                viewModelRequestGetValue = viewModelRequest.getValue();
            }
            if (viewModelRequestGetValue != null) {
                // safeUnbox turns a null Boolean into false, so an unset field leaves its switch
                // off.
                viewModelRequestPrivate = ViewDataBinding.safeUnbox(viewModelRequestGetValue.isPrivate());
                viewModelRequestCommentsEnabled = ViewDataBinding.safeUnbox(viewModelRequestGetValue.getAllowComments());
                viewModelRequestLikesEnabled = ViewDataBinding.safeUnbox(viewModelRequestGetValue.isLikesEnabled());
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // setChecked leaves a switch alone when it already has that state, so writing back the
            // value the user just toggled does not fire its listener again.
            CompoundButtonBindingAdapter.setChecked(this.switchShares, viewModelRequestPrivate);
            CompoundButtonBindingAdapter.setChecked(this.switchComments, viewModelRequestCommentsEnabled);
            CompoundButtonBindingAdapter.setChecked(this.switchLikes, viewModelRequestLikesEnabled);
        }
        // Attached only on a full rebind, since the three listener objects are fixed for the life
        // of this binding.
        if ((dirtyFlags & 0x4L) != 0) {
            CompoundButtonBindingAdapter.setListeners(this.switchShares, null, switchSharesandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.switchComments, null, switchCommentsandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.switchLikes, null, switchLikesandroidCheckedAttrChanged);
        }
    }
}
