/*
 * Binds the Auth2fa code layout to an Auth2faViewModel so that tapping the copy button calls
 * copyCode on it. The constructor maps the inflated views, builds one click callback and marks
 * everything dirty, and executeBindings later attaches that callback. setViewModel only swaps the
 * model reference, because onClick reads mViewModel at tap time. Bits in mDirtyFlags, guarded by
 * synchronizing on the binding, carry requests from the setters to executeBindings.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import news.letknow.R;
import news.letknow.generated.callback.ClickHandler;
import news.letknow.wallets.feature.auth2fa.viewmodel.Auth2faViewModel;

public class Auth2faCodeBinding extends Auth2faBaseBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fw2cc_description_1, 2);
        sViewsWithIds.put(R.id.fw2cc_description_2, 3);
        sViewsWithIds.put(R.id.fw2cc_description_3, 4);
        sViewsWithIds.put(R.id.fw2cc_copy_code_layout, 5);
        sViewsWithIds.put(R.id.fw2cc_key_text, 6);
        sViewsWithIds.put(R.id.fw2cc_key, 7);
        sViewsWithIds.put(R.id.next, 8);
    }
    // views
    private final ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback;

    public Auth2faCodeBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 9-slot array from the root's view tree using the id table. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private Auth2faCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CardView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (MaterialButton) bindings[8]
            );
        // Clears the binding tag that let mapBindings find the copy button.
        this.copyButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickHandler(this, 1);
        // Overwrites the all-ones start value with 0x2, so the first executeBindings attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is pending. The bits are read under the same lock the setters
        // use.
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
        // Id 15 is the view model variable. A value that is not an Auth2faViewModel fails the cast
        // with ClassCastException, and any other id returns false.
        if (15 == variableId) {
                    setViewModel((Auth2faViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(Auth2faViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 leads to no view update in executeBindings. It only makes hasPendingBindings
            // true until the next pass.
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
        Auth2faViewModel viewModel = mViewModel;
        // Only a full invalidation sets 0x2, so the listener is set once per invalidateAll rather
        // than on every model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.copyButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // viewModel
        Auth2faViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model the tap is dropped silently.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.copyCode();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
