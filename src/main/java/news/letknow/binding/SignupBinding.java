/*
 * Binds the sign-up form's email field and action button to a SignupViewModel in both directions.
 * The email text follows the view model's email LiveData, and edits flow back through the
 * InputTextListener. A button tap reaches onSignUpClicked through a ClickHandler that calls
 * onClick. setViewModel and email changes set dirty bits and request a rebind, and executeBindings
 * takes and clears them under the lock. Bit 0x1 means an email change, 0x2 a new view model, and
 * 0x4 a full rebind that installs both listeners.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import news.letknow.R;
import news.letknow.generated.callback.ClickHandler;
import news.letknow.wallets.feature.authorization.signup.SignupViewModel;

public class SignupBinding extends SignUpBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the email layout is found by id, as slot 3. The edit text in slot 1 and the button
        // in slot 2 are located by their view tags, which the constructor then clears.
        sViewsWithIds.put(R.id.fws1_email_layout, 3);
    }

    /**
     * Copies edits in inputEditText back; it is installed in executeBindings only on a full
     * rebind.
     */
    private androidx.databinding.InverseBindingListener textInMailEdittext = new InputTextListener(this);
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    private final View.OnClickListener signUpClickListener;

    public SignupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    private SignupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatButton) bindings[2], (TextInputEditText) bindings[1],
                (TextInputLayout) bindings[3]);
        this.actionButton.setTag(null);
        this.inputEditText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first rebind, flagged 0x4, attaches a non-null
        // listener to the button.
        this.signUpClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0:
                return onChangeEmail((androidx.lifecycle.MutableLiveData) variable, variableId);
        }
        return false;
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
            // Replaces the flags instead of ORing them. Because 0x4 is inside the 0x7 mask, a full
            // rebind also re-reads the email.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // id of the viewModel variable
            case 15: {
                this.setViewModel((SignupViewModel) variable);
                return true;
            }
        }
        return false;
    }

    public void setViewModel(SignupViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    private boolean onChangeEmail(androidx.lifecycle.MutableLiveData<String> Email, int fieldId) {
        // Only property id 0 marks the email dirty. Other ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelEmailValue = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignupViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<String> viewModelEmail = null;
            if (viewModel != null) {
                // read viewModel.getEmail()
                viewModelEmail = viewModel.getEmail();
            }


            // Keeps observer slot 0 on the current email LiveData, or releases it when the view
            // model or its email is null.
            updateLiveDataRegistration(0, viewModelEmail);

            if (viewModelEmail != null) {
                // read viewModel.email.getValue()
                viewModelEmailValue = viewModelEmail.getValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionButton.setOnClickListener(this.signUpClickListener);
            // The three hook arguments are null, so the installed watcher only forwards text
            // changes to the inverse listener.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputEditText, null,
                    null,
                    null,
                    textInMailEdittext);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model or email passes null text. The adapter skips the write when the
            // text is unchanged, so echoing the user's own edit back does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, viewModelEmailValue);
        }
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {

        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SignupViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Both arguments are ignored because this binding has one click source. With no view
            // model, the tap does nothing.
            viewModel.onSignUpClicked();
        }
    }
}
