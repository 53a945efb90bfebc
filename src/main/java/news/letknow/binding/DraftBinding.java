/*
 * Binds the second sign-up layout to a SignupViewModel whose text is LiveData. Each pass reads the
 * LiveData and registers this binding as its observer in local field slot 0, then writes the
 * current value into the text field. A later change in that LiveData comes back through
 * onFieldChange, which sets a dirty bit and causes another pass. A full rebind also installs a
 * watcher that carries user edits back.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;

import news.letknow.R;
import news.letknow.wallets.feature.authorization.signup.SignupViewModel;

/**
 * Binds the second sign-up step. Its text field is two-way bound to the sign-up model's text.
 */
public class DraftBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root and slot 1 the text field, which is the second of the two slots
        // mapped below.
        sViewsWithIds.put(R.id.textField, 1);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextInputEditText textField;
    // variables
    @Nullable
    protected SignupViewModel signUpModel;
    // inverse binding listener, installed on a full rebind
    private InverseBindingListener textFieldTextAttrChanged = new TextChangeListener2(this);
    /* flag mapping
        flag 0 (0x1L): signUpModel.text
        flag 1 (0x2L): signUpModel
        flag 2 (0x4L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public DraftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root and the text field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DraftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field 0 observes signUpModel.text.
        super(bindingComponent, root, 1);
        this.textField = (TextInputEditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 stands for a full rebind. It is the only bit that installs the watcher, and
            // it falls inside the 0x7 mask, so the text is re-read as well.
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
        // 15 is the id of the signUpModel variable.
        if (15 == variableId) {
            setSignUpModel((SignupViewModel) variable);
        }
        else {
            // Unknown ids are refused with false and change nothing.
            variableSet = false;
        }
        return variableSet;
    }

    public void setSignUpModel(@Nullable SignupViewModel SignUpModel) {
        this.signUpModel = SignUpModel;
        synchronized(this) {
            // Sets only bit 0x2, so the text is re-read from the new model and observation moves
            // to its LiveData, while the watcher stays as installed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other slot returns false and requests
                // no rebind.
                return onChangeSignUpModelText((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSignUpModelText(MutableLiveData<String> SignUpModelText, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true, which lets the base class schedule a
        // pass. Other ids are ignored.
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
        String signUpModelTextValue = null;
        SignupViewModel signUpModel = this.signUpModel;

        // 0x7 covers all three bits. A LiveData update sets 0x1, and 0x1 & 0x7 = 0x1, so the value
        // is re-read. The initial 0x4 passes this test as well.
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<String> signUpModelText = null;
            if (signUpModel != null) {
                // read signUpModel.text
                signUpModelText = signUpModel.getText();
            }
            // Rebinds observer slot 0 to the current LiveData, or to none when the model or its
            // text is null. This is needed so that updates from a replaced model stop arriving.
            updateLiveDataRegistration(0, signUpModelText);

            // With no model or no LiveData, the value stays null and the field is given null text.
            if (signUpModelText != null) {
                signUpModelTextValue = signUpModelText.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.textField, signUpModelTextValue);
        }
        // After a LiveData update alone, 0x1 & 0x4 = 0, so the watcher is not set again.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.textField, null, null, null, textFieldTextAttrChanged);
        }
    }
}
