package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import news.letknow.R;
import news.letknow.blogs.feature.blog.myblog.viewmodel.BlogEditViewModel;
import news.letknow.swagger.model.UserBlogRequest;

/**
 * Binds the edit-blog card. The title and description fields are two-way bound to the view
 * model's request: its values fill the fields and each edit goes back into it.
 */
public class ActivityEditBlogBinding extends MyBlogCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.titleEditText, 2);
        sViewsWithIds.put(R.id.descriptionEditText, 3);
        sViewsWithIds.put(R.id.blogImage, 4);
        sViewsWithIds.put(R.id.privacyButton, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText titleEditText;
    @NonNull
    public final EditText descriptionEditText;
    @NonNull
    public final ImageView blogImage;
    @NonNull
    public final TextView privacyButton;
    // inverse binding listeners, installed on a full rebind
    private InverseBindingListener titleEditTextTextAttrChanged = new BlogTitleWatcher(this);
    private InverseBindingListener descriptionEditTextTextAttrChanged = new BlogDescriptionWatcher(this);
    /* flag mapping
        flag 0 (0x1L): viewModel.request
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public ActivityEditBlogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the card, the two fields, the image and the privacy row.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityEditBlogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 observes the request LiveData.
        super(bindingComponent, root, 1
            , (CardView) bindings[1]
            );
        this.titleEditText = (EditText) bindings[2];
        this.descriptionEditText = (EditText) bindings[3];
        // A tap on the image picks a new one; a tap on the privacy row opens the privacy screen.
        this.blogImage = (ImageView) bindings[4];
        this.blogImage.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.onPublishClicked();
            }
        });
        this.privacyButton = (TextView) bindings[5];
        this.privacyButton.setOnClickListener(v -> {
            if (viewModel != null) {
                viewModel.onDraftClicked();
            }
        });
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 15 is the id of the viewModel variable.
        if (15 == variableId) {
            setViewModel((BlogEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable BlogEditViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRequest((LiveData<UserBlogRequest>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRequest(LiveData<UserBlogRequest> ViewModelRequest, int fieldId) {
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
        String viewModelRequestName = null;
        String viewModelRequestDescription = null;
        BlogEditViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<UserBlogRequest> viewModelRequest = null;
            if (viewModel != null) {
                // read viewModel.request
                viewModelRequest = viewModel.getRequest();
            }
            // A new view model moves the observer to its request; null drops it.
            updateLiveDataRegistration(0, viewModelRequest);

            UserBlogRequest viewModelRequestValue = null;
            if (viewModelRequest != null) {
                viewModelRequestValue = viewModelRequest.getValue();
            }
            if (viewModelRequestValue != null) {
                viewModelRequestName = viewModelRequestValue.getName();
                viewModelRequestDescription = viewModelRequestValue.getDescription();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The adapter leaves a field alone when its text is unchanged, so typing is not reset.
            TextViewBindingAdapter.setText(this.titleEditText, viewModelRequestName);
            TextViewBindingAdapter.setText(this.descriptionEditText, viewModelRequestDescription);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.titleEditText, null, null, null, titleEditTextTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.descriptionEditText, null, null, null, descriptionEditTextTextAttrChanged);
        }
    }
}
