/*
 * Binds a reader row's three tappable layouts to a ReaderSettingsViewModel: one tap target calls
 * block, one calls openSettings and one calls copyLink. The constructor builds three ClickHandler
 * callbacks with source ids, and executeBindings attaches them after a full invalidation. onClick
 * switches on the source id and reads viewModel at tap time. Because of that, setViewModel needs
 * no re-attach, and a null model turns every tap into a no-op.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import news.letknow.R;
import news.letknow.blogs.feature.readers.myreaders.presenter.ReaderSettingsViewModel;
import news.letknow.generated.callback.ClickHandler;

public class ReaderOptionsBinding extends ReaderItemBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 4 to 7. Slots 1 to 3 are filled from binding tags, and slot 0 is the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_blog_settings, 4);
        sViewsWithIds.put(R.id.txt_blog_settings, 5);
        sViewsWithIds.put(R.id.img_copy_link, 6);
        sViewsWithIds.put(R.id.img_block, 7);
    }
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback2;

    public ReaderOptionsBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ReaderOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in slot order, so any
        // layout change means checking each cast position.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (ImageView) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[5]
            );
        // These four views were located by tag, so their tags are cleared before the root records
        // this binding.
        this.actionsLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.menuLayout.setTag(null);
        this.readerRoot.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 3);
        mCallback3 = new ClickHandler(this, 2);
        mCallback2 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that attaches listeners, so the first pass after
                // construction wires all three.
                mDirtyFlags = 0x2L;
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
                    // Id 15 is the view model. Any other id returns false, and a value of the
                    // wrong type fails the cast.
                    setViewModel((ReaderSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ReaderSettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 triggers no view updates. Clicks read viewModel when they happen, so a new view
            // model takes effect without re-attaching listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReaderSettingsViewModel viewModel = this.viewModel;
        // A model swap sets only 0x1 and skips this block. The listeners already reach the model
        // through the field.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionsLayout.setOnClickListener(mCallback1);
            this.infoLayout.setOnClickListener(mCallback2);
            this.menuLayout.setOnClickListener(mCallback3);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // viewModel
        ReaderSettingsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // An id with no matching case does nothing.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.block();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.openSettings();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.copyLink();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
