/*
 * Binds the post editor's title and body fields two ways to the title and text LiveData of a
 * PostComposeViewModel. executeBindings reads each LiveData, registers it as local field 0 (title)
 * or 1 (text), and writes its value into inputField or bodyField. When a registered LiveData
 * changes, onFieldChange marks only that field dirty, so the next pass rewrites just that view. On
 * a full rebind the inverse listeners are installed as text watchers.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import news.letknow.R;
import news.letknow.blogs.feature.posts.detail.PostComposeViewModel;

public class PostItemBindingImpl extends PostEditorBinding {

    // ===========================================================
    // Views with ids
    // ===========================================================
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids start at slot 3 because slots 0 to 2 hold the root and the two text fields,
        // which the constructor reads by position.
        sViewsWithIds.put(R.id.txt_err_msg, 3);
        sViewsWithIds.put(R.id.root_layout, 4);
        sViewsWithIds.put(R.id.text_layout, 5);
        sViewsWithIds.put(R.id.repostContent, 6);
        sViewsWithIds.put(R.id.post_video, 7);
        sViewsWithIds.put(R.id.post_audio, 8);
        sViewsWithIds.put(R.id.post_images, 9);
        sViewsWithIds.put(R.id.hashtags_list, 10);
        sViewsWithIds.put(R.id.post_link, 11);
        sViewsWithIds.put(R.id.post_location, 12);
        sViewsWithIds.put(R.id.footer_divider, 13);
        sViewsWithIds.put(R.id.new_post_footer, 14);
        sViewsWithIds.put(R.id.post_attach, 15);
        sViewsWithIds.put(R.id.post_add_location, 16);
        sViewsWithIds.put(R.id.post_settings, 17);
    }


    // ===========================================================
    // View fields
    // ===========================================================
    private final FrameLayout rootLayout;


    // ===========================================================
    // Binding callback
    // ===========================================================
    private androidx.databinding.InverseBindingListener inputFieldextInputEditTextAttrChanged = new PostTitleWatcher(this);
    /**
     * Each listener is built with this binding and lives as long as it. There is one listener per
     * text field.
     */
    private androidx.databinding.InverseBindingListener bodyFieldextInputEditTextAttrChanged = new PostCaptionWatcher(this);

    // ===========================================================
    // Data binding
    // ===========================================================
    // 0x1: title changed, 0x2: text changed, 0x4: viewModel changed, 0x8: full rebind
    private long dirtyFlags = -1;


    // ===========================================================
    // Constructors
    // ===========================================================
    public PostItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 18 slots: the root, the two text fields, and fifteen id-mapped views in slots
        // 3 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18,
                sIncludes, sViewsWithIds));
    }

    private PostItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        // The 2 is the local field count: one slot for the title LiveData and one for the text
        // LiveData. These match the ids used in updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (android.view.View) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.ImageButton) bindings[16]
                , (android.widget.ImageButton) bindings[15]
                , (news.letknow.blogs.view.AudioPlayerView) bindings[8]
                , (news.letknow.blogs.view.images.PostImagesView) bindings[9]
                , (news.letknow.blogs.view.PostSettingView) bindings[11]
                , (news.letknow.blogs.view.PostSettingView) bindings[12]
                , (android.widget.TextView) bindings[17]
                , (news.letknow.view.ForcedPlainTextEditText) bindings[2]
                , (news.letknow.view.ForcedPlainTextEditText) bindings[1]
                , (news.letknow.blogs.view.video.VideoPlayerView) bindings[7]
                , (news.letknow.blogs.view.NewRepostView) bindings[6]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputField.setTag(null);
        this.bodyField.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass both fills the fields and installs the
        // watchers.
        invalidateAll();
    }

    // ===========================================================
    // Binding methods
    // ===========================================================
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // resolve dirty flags
        String titleValueString = null;
        String captionValueString = null;
        LiveData<String> title = null;
        LiveData<String> text = null;
        PostComposeViewModel viewModel = this.viewModel;

        // 15 covers all four bits. If none is set, nothing is read from the view model.
        if ((dirtyFlags & 15) != 0) {
            // Mask 13 is the title bit 0x1, the viewModel bit 0x4 and the full-rebind bit 0x8.
            // Example: after the text LiveData fires the flags are 0x2; 0x2 & 13 is 0, so the
            // title is neither read again nor rewritten.
            if ((dirtyFlags & 13) != 0) {// variable: title
                if (viewModel != null) {
                    // read viewModel.getTitle()
                    title = viewModel.getTitle();
                }
                // This call also runs when title is null, so a LiveData taken from an earlier view
                // model stops being observed and can no longer mark this binding dirty.
                updateLiveDataRegistration(0, title);

                if (title != null) {
                    // read viewModel.getTitle().getValue()
                    titleValueString = title.getValue();
                }
            }

            // Mask 14 is the text bit 0x2, the viewModel bit 0x4 and the full-rebind bit 0x8.
            if ((dirtyFlags & 14) != 0) {// variable: text
                if (viewModel != null) {
                    // read viewModel.getText()
                    text = viewModel.getText();
                }
                updateLiveDataRegistration(1, text);

                if (text != null) {
                    // read viewModel.getText().getValue()
                    captionValueString = text.getValue();
                }
            }
        }

        // This also runs with a null value when the view model or its title LiveData is missing.
        if ((dirtyFlags & 13) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, titleValueString);
        }
        // The watchers are attached only on a full rebind, so value changes and view model changes
        // never attach them again.
        if ((dirtyFlags & 8) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, inputFieldextInputEditTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bodyField, null, null, null, bodyFieldextInputEditTextAttrChanged);
        }
        if ((dirtyFlags & 14) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyField, captionValueString);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }


    // ===========================================================
    // Observable callbacks
    // ===========================================================
    @SuppressWarnings("unused")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                        int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast relies on slot 0 only ever being registered with the title
                // LiveData from executeBindings.
                return onTitleChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onBodyChanged((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @SuppressWarnings("unused")
    private boolean onTitleChanged(androidx.lifecycle.MutableLiveData<String> Title, int fieldId) {
        // Only field id 0 marks the title dirty. Returning true asks the base class to schedule a
        // rebind; false leaves the binding as it is.
        if ((fieldId) == 0) {

                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @SuppressWarnings("unused")
    private boolean onBodyChanged(androidx.lifecycle.MutableLiveData<String> BodyChanged, int fieldId) {
        // Follows the same rule as the title handler, but sets the text bit 0x2.
        if ((fieldId) == 0) {

                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    // ===========================================================
    // Methods
    // ===========================================================
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 15 returns false.
        if (15 == variableId) {
            setViewModel((PostComposeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PostComposeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // The viewModel bit is in both mask 13 and mask 14. The next pass therefore reads both
            // LiveData objects again and moves their registrations to the new view model.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
}
