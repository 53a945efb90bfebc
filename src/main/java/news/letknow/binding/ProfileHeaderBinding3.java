/*
 * Binds a profile header layout with a logo image, a toolbar and a pager to a BlogsPagerViewModel.
 * Setting the view model, or a change in its avatar URL LiveData, raises bits in a shared dirty
 * mask under the object's lock. executeBindings then takes and clears the mask, observes the
 * LiveData again and loads the avatar into the logo with a placeholder. Clicks on the logo pass
 * through a ClickHandler to onClick, which forwards them to the current view model.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import news.letknow.R;
import news.letknow.blogs.util.ImageLoadUtils;
import news.letknow.blogs.view.BlogsViewPager;
import news.letknow.feature.blogs.pager.viewmodel.BlogsPagerViewModel;
import news.letknow.generated.callback.ClickHandler;

public class ProfileHeaderBinding3 extends BlogsPagerBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the toolbar and pager ids to binding slots 2 and 3; slot 0 holds the root layout and
     * slot 1 the logo.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }

    private final LinearLayout rootLayout;
    // bit 0: avatar URL data changed, bit 1: view model set, bit 2: full rebind
    private long mDirtyFlags = -1L;

    private final View.OnClickListener clickListener;

    public ProfileHeaderBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setViewModel((BlogsPagerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the mask under the lock means a change that arrives during binding
        // sets new bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BlogsPagerViewModel viewModel = this.viewModel;
        String avatarUrl = null;

        // Any of the three bits reads the avatar again; with no view model the LiveData
        // registration in slot 0 is cleared and avatarUrl stays null.
        if ((dirtyFlags & 7) != 0) {
            LiveData<String> avatarUrlData = null;
            if (viewModel != null) {
                avatarUrlData = viewModel.getAvatarUrl();
            }
            updateLiveDataRegistration(0, avatarUrlData);

            if (avatarUrlData != null) {
                avatarUrl = avatarUrlData.getValue();
            }
        }
        // The click listener is attached only on a full rebind: after setViewModel alone the mask
        // is 2, so the image reloads but the listener set by the constructor's invalidateAll stays
        // in place.
        if ((4 & dirtyFlags) != 0) {
            this.logo.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 7) != 0) {
            ImageView view = this.logo;
            ImageLoadUtils.loadImageFit(view, avatarUrl, ViewDataBinding.getDrawableFromResource(view, R.drawable.avatar_placeholder_big));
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
            // Assigns rather than ORs, replacing any pending bits with the full-rebind bit, which
            // passes both the check against 7 and the check against 4.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    private ProfileHeaderBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (ImageView) bindings[1], (BlogsViewPager) bindings[3], (Toolbar) bindings[2]);
        this.logo.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Id 1 is the source id that onClick receives, and onClick does not check it.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    public void setViewModel(BlogsPagerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the avatar LiveData registered in executeBindings; returning
                // true tells the runtime to schedule a rebind.
                return onAvatarUrlChange((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onAvatarUrlChange(MutableLiveData<String> avatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceView, View callbackArg_0) {
        // localize variables for thread safety
        BlogsPagerViewModel viewModel = this.viewModel;

        // The flag is true only when a view model exists, so a click before setViewModel does
        // nothing.
        boolean viewModelJavaLangObjectNull = (viewModel) != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.onAvatarClick();
        }
    }
}
