/*
 * Binds a blog's counter header to a BlogStatsViewModel: three counter views, an avatar image, a
 * name text and a description text get their values from the blog LiveData the view model exposes.
 * Clicks are sent back to the view model as tab openings. Setting the view model, or an emission
 * of the observed LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits and writes only the views the bits cover. mDirtyFlags, guarded by
 * synchronized(this), and mViewModel are the state shared between setters, rebinds and click
 * dispatch.
 */
package news.letknow.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import news.letknow.R;
import news.letknow.blogs.util.ImageLoadUtils;
import news.letknow.generated.callback.ClickHandler;
import news.letknow.feature.blog.profile.counters.model.BlogInfo;
import news.letknow.core.feature.blog.common.viewmodel.BlogStatsViewModel;

public class BlogCountersBinding extends BlogCountersBaseBinding implements ClickHandler.ClickCallback {

    /**
     * With sViewsWithIds null, mapBindings finds all seven views through their binding tags rather
     * than by resource id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener profileListener;
    private final android.view.View.OnClickListener profileEditListener;
    private final android.view.View.OnClickListener postsListener;
    private final android.view.View.OnClickListener readersListener;
    private final android.view.View.OnClickListener pinnedListener;

    public BlogCountersBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: slot 0 is the root LinearLayout and slots 1 to 6 are the child views handed
        // to the base constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BlogCountersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 1 because exactly one observable, the blog LiveData, is registered at
        // local field 0 in executeBindings. Slot order is not argument order: bindings[4] is
        // blogCounter1, [5] blogCounter2, [3] blogCounter3, [1] the avatar icon, [2] action1
        // (name) and [6] action2 (description).
        super(bindingComponent, root, 1
            , (news.letknow.blogs.view.BlogCounterView) bindings[4]
            , (news.letknow.blogs.view.BlogCounterView) bindings[5]
            , (news.letknow.blogs.view.BlogCounterView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (news.letknow.view.VectorCompoundDrawableTextView) bindings[2]
            , (news.letknow.view.VectorCompoundDrawableTextView) bindings[6]
            );
        // The tags were needed only by mapBindings to find the views, so they are cleared once the
        // views are held in fields.
        this.blogCounter1.setTag(null);
        this.blogCounter2.setTag(null);
        this.blogCounter3.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.action1.setTag(null);
        this.action2.setTag(null);
        // setRootTag stores this binding on the root view so the binding can be looked up from
        // that view.
        setRootTag(root);
        // listeners
        profileListener = new ClickHandler(this, 1);
        // Each ClickHandler carries the source id that onClick switches on: 1 avatar, 2 readers
        // counter, 3 pinned counter, 4 posts counter, 5 description view. Ids 1 and 5 both open
        // the profile tab.
        profileEditListener = new ClickHandler(this, 5);
        postsListener = new ClickHandler(this, 4);
        readersListener = new ClickHandler(this, 2);
        pinnedListener = new ClickHandler(this, 3);
        // invalidateAll must run after the listener fields exist, because the 0x4 pass it
        // schedules is the one that attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x4 lies inside both the 0x7 and 0x6 masks, so 0x4
                // alone makes every branch of executeBindings run and any pending 0x1 or 0x2 work
                // is still covered.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind was requested but executeBindings has not yet
            // consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 15 is the viewModel variable; any other id is left unhandled and reported
        // with false.
        if (15 == variableId) {
            setViewModel((BlogStatsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BlogStatsViewModel ViewModel) {
        // The reference is stored before the flag is set, so the pass that sees 0x2 reads the new
        // view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks the view model as changed; it drives the role-based visibility of action2
            // and a re-read of the blog LiveData.
            mDirtyFlags |= 0x2L;
        }
        // Notifies property-change callbacks registered on this binding that variable 15 changed.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field: the blog LiveData registered in
        // executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.lifecycle.LiveData<BlogInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(androidx.lifecycle.LiveData<BlogInfo> Data, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the LiveData value changed. Setting 0x1 and returning true lets the
            // base class schedule a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean dataNotNull = false;
        String dataBlogAvatarUrl = null;
        LiveData<BlogInfo> dataProfile = null;
        BlogInfo blogInfo = null;
        Boolean dataIsPrivate = null;
        boolean isPrivate = false;
        boolean roleAdmin = false;
        java.lang.Integer dataSubscribers = null;
        java.lang.String dataName = null;
        int roleAdminVISIBLEGONE = 0;
        java.lang.Integer dataPinned = null;
        java.lang.Integer dataPosts = null;
        java.lang.String dataDescription = null;
        Drawable privateDrawable = null;

        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BlogStatsViewModel viewModel = mViewModel;
        // 0x7 is any of the three reasons; the blog data below is re-read for each of them.
        if ((dirtyFlags & 0x7L) != 0) {
            // The role is read only when the view model changed or everything was invalidated. On
            // a LiveData-only pass roleAdmin stays false, but the visibility write at the end is
            // skipped too, so action2 keeps its earlier visibility.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read roleAdmin
                    roleAdmin = viewModel.isRoleAdmin();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(roleAdmin) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read roleAdmin ? View.VISIBLE : View.GONE
                roleAdminVISIBLEGONE = roleAdmin ? android.view.View.VISIBLE : android.view.View.GONE;
            }

                // With a null view model, dataProfile stays null and the registration below
                // detaches any earlier LiveData observer from local field 0.
                if (viewModel != null) {
                    dataProfile = viewModel.getBlog();
                }
            // Re-registering on every pass keeps local field 0 pointed at whichever LiveData the
            // current view model returns; its later emissions reach onChangeData.
            updateLiveDataRegistration(0, dataProfile);

                if (dataProfile != null) {
                    blogInfo = dataProfile.getValue();
                }

                // A null blog (no view model, no LiveData, or no value yet) leaves every field
                // null. The counters then get null counts, and the counters, avatar and
                // description are disabled.
                if (blogInfo != null) {
                    dataBlogAvatarUrl = blogInfo.getImageUrl();
                    dataPinned = blogInfo.getPinnedCount();
                    dataPosts = blogInfo.getPostCount();
                    dataName = blogInfo.getName();
                    dataIsPrivate = blogInfo.isPrivate();
                    dataSubscribers = blogInfo.getReaderCount();
                    dataDescription = blogInfo.getDescription();
                }
                dataNotNull = blogInfo != null;

            if((dirtyFlags & 0x7L) != 0) {
                if(dataNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // safeUnbox turns a null Boolean into false, so a missing blog is treated as not
                // private and gets no privacy drawable.
                isPrivate = ViewDataBinding.safeUnbox(dataIsPrivate);

            if((dirtyFlags & 0x7L) != 0) {
                if(isPrivate) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // Example: isPrivate true resolves ic_blog_private_small through action1's
                // resources; false yields null, which clears the right and end drawables below.
                privateDrawable = isPrivate ? ViewDataBinding.getDrawableFromResource(this.action1, R.drawable.ic_blog_private_small) : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.blogCounter1.setCounter(dataPinned);
            this.blogCounter1.setEnabled(dataNotNull);
            this.blogCounter2.setCounter(dataPosts);
            this.blogCounter2.setEnabled(dataNotNull);
            this.blogCounter3.setCounter(dataSubscribers);
            this.blogCounter3.setEnabled(dataNotNull);
            this.icon.setEnabled(dataNotNull);
            // The avatar URL is null when no blog is loaded; the placeholder drawable is passed
            // alongside it on every pass.
            ImageLoadUtils.loadImage(this.icon, dataBlogAvatarUrl, ViewDataBinding.getDrawableFromResource(icon, R.drawable.ic_blog_avatar_placeholder));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.action1, dataName);
            // Both the right and the end drawable are set, so the icon appears whichever layout
            // direction is in effect.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.action1, privateDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.action1, privateDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.action2, dataDescription);
            this.action2.setEnabled(dataNotNull);
        }
        // Listeners are attached only on a full invalidation (0x4), which the constructor
        // triggers. The handlers look up mViewModel at click time, so they need no re-attaching
        // when the view model changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.blogCounter1.setOnClickListener(this.pinnedListener);
            this.blogCounter2.setOnClickListener(this.postsListener);
            this.blogCounter3.setOnClickListener(this.readersListener);
            this.icon.setOnClickListener(this.profileListener);
            this.action2.setOnClickListener(this.profileEditListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // VISIBLE when isRoleAdmin() was true on this pass, GONE otherwise; for example, a
            // non-admin view model hides the description view.
            this.action2.setVisibility(roleAdminVISIBLEGONE);
        }
    }

    /**
     * Each case reads mViewModel at click time and does nothing when it is null. Sources 1
     * (avatar) and 5 (description) both open the PROFILE tab.
     */
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel
        BlogStatsViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull4 = false;



        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {
                    viewModel.openTab(BlogStatsViewModel.TabType.PROFILE);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openTab(BlogStatsViewModel.TabType.READERS);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull4 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull4) {
                    viewModel.openTab(BlogStatsViewModel.TabType.PINNED);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.openTab(BlogStatsViewModel.TabType.POSTS);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {
                    viewModel.openTab(BlogStatsViewModel.TabType.PROFILE);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
