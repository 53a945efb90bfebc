/*
 * Binds the wallet sign-in form to a WalletsSignInViewModel. Whenever the view model is set or the
 * binding is invalidated, executeBindings copies the view model's username, one-time code and PIN
 * strings into the three text fields. It observes no LiveData, so later changes inside the view
 * model reach the fields only after another setViewModel or invalidateAll. On a full rebind it
 * also attaches the click callbacks and three inverse binding listeners as text watchers. onClick
 * switches on the number each ClickHandler was built with and reads the current view model at
 * click time.
 */
package news.letknow.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import news.letknow.R;
import news.letknow.generated.callback.ClickHandler;
import news.letknow.wallets.feature.authorization.signin.WalletsSignInViewModel;

public class SignInBindingImpl extends SignInBinding implements ClickHandler.ClickCallback {

    // ===========================================================
    // Views with ids
    // ===========================================================
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 6 hold the three edit fields, the back button and two buttons, which the
        // constructor reads by position. These ids fill slots 7 to 9, and slot 0 is the root.
        sViewsWithIds.put(R.id.login, 7);
        sViewsWithIds.put(R.id.password, 8);
        sViewsWithIds.put(R.id.otpCode, 9);
    }


    // ===========================================================
    // View fields
    // ===========================================================
    private final LinearLayout rootLayout;


    /**
     * These three fields are package-private, unlike the buttons, so other classes in this package
     * can reach them.
     */
    final TextInputEditText loginEditText;
    final TextInputEditText passwordEditText;
    final TextInputEditText otpEditText;
    private final MaterialButton requestOtpButton;
    private final MaterialButton signInButton;

    // ===========================================================
    // Click callbacks
    // ===========================================================
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Each callback is a ClickHandler carrying the number that onClick switches on: 1 for the back
     * button, 2 for the request-code button and 3 for the sign-in button.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback3;

    // ===========================================================
    // Binding callback
    // ===========================================================
    private androidx.databinding.InverseBindingListener loginEditTextextInputEditTextAttrChanged = new TextChangeListener(this);
    /**
     * Each edit field gets its own listener instance, built with this binding.
     */
    private androidx.databinding.InverseBindingListener passwordEditTextextInputEditTextAttrChanged = new WalletSigninTextWatcher(this);
    private androidx.databinding.InverseBindingListener otpEditTextextInputEditTextAttrChanged = new WalletTargetWatcher(this);

    // ===========================================================
    // Data binding
    // ===========================================================
    // 0x1: viewModel changed, 0x2: full rebind
    private long dirtyFlags = -1;


    // ===========================================================
    // Constructors
    // ===========================================================
    public SignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are 10 slots: the root, three edit fields, the back button, two buttons and three
        // input layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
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
        String textValue = null;
        String encryptedTextValue = null;
        WalletsSignInViewModel viewModel = this.viewModel;
        String signupEmailAddress = null;

        // Mask 3 is the viewModel bit 0x1 plus the full-rebind bit 0x2. With a null view model all
        // three strings stay null.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            textValue = viewModel.getUsername();
            encryptedTextValue = viewModel.getOtp();
            signupEmailAddress = viewModel.getPin();
        }

        // Listeners and watchers are attached only on a full rebind, which the constructor
        // triggers, so setting a new view model does not attach them again.
        if ((dirtyFlags & 2) != 0) {
            this.backButton.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginEditText, null, null, null, loginEditTextextInputEditTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null, passwordEditTextextInputEditTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.otpEditText, null, null, null, otpEditTextextInputEditTextAttrChanged);
            this.requestOtpButton.setOnClickListener(mCallback2);
            this.signInButton.setOnClickListener(mCallback3);
        }

        // Example: after setViewModel the flags are 0x1. 0x1 & 3 is 1, so the fields are
        // rewritten, while 0x1 & 2 is 0, so the listeners stay as they are.
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEditText, textValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, encryptedTextValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpEditText, signupEmailAddress);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }


    // ===========================================================
    // Observable callbacks
    // ===========================================================
    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                        int fieldId) {
        // The local field count is 0, so nothing is registered and no notification can make this
        // binding dirty.
        return false;
    }

    private SignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The superclass takes the back button from slot 4 and the three input layouts from slots
        // 7, 9 and 8, in that order.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (news.letknow.view.TextInputLayoutEx) bindings[7]
                , (news.letknow.view.TextInputLayoutEx) bindings[9]
                , (news.letknow.view.TextInputLayoutEx) bindings[8]
        );
        this.backButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginEditText = (TextInputEditText) bindings[1];
        this.loginEditText.setTag(null);
        this.passwordEditText = (TextInputEditText) bindings[2];
        this.passwordEditText.setTag(null);
        this.otpEditText = (TextInputEditText) bindings[3];
        this.otpEditText.setTag(null);
        this.requestOtpButton = (MaterialButton) bindings[5];
        this.requestOtpButton.setTag(null);
        this.signInButton = (MaterialButton) bindings[6];
        this.signInButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    // ===========================================================
    // Methods
    // ===========================================================
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 15 is rejected with false.
        if (15 == variableId) {
            setViewModel((WalletsSignInViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(WalletsSignInViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Sets only bit 0x1, so the next pass rewrites the three fields without attaching the
            // listeners again.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }


    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads the view model at click time. A click after setViewModel goes to the
        // current view model, and a click with no view model does nothing.
        boolean viewModelJavaLangObjectNull = false;
        switch(sourceId) {
            case 1: {
                // viewModel
                WalletsSignInViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.startFingerprintLogin();
                }
                break;
            }
            case 2: {
                // viewModel
                WalletsSignInViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Passes the username the view model holds when the click happens, not the
                    // login field's text directly.
                    viewModel.onForgotPassword(viewModel.getUsername());
                }
                break;
            }
            case 3: {
                // viewModel
                WalletsSignInViewModel viewModel = this.viewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // All three arguments come from the view model getters, read when the click
                    // happens.
                    viewModel.signIn(viewModel.getUsername(), viewModel.getOtp(), viewModel.getPin());
                }
                break;
            }
        }
    }
}
