/*
 * Holds the sign-up layout's action button, input field and input layout, each fixed once in the
 * constructor. It also holds a protected SignupViewModel variable for subclasses to store and
 * bind. It declares no inflate helpers and no setter for that variable.
 */
package news.letknow.binding;

import android.view.View;

import news.letknow.wallets.feature.authorization.signup.SignupViewModel;

public abstract class SignUpBinding extends androidx.databinding.ViewDataBinding {
    // variables
    protected SignupViewModel viewModel;

    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final com.google.android.material.textfield.TextInputEditText inputEditText;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;

    protected SignUpBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatButton actionButton
            , com.google.android.material.textfield.TextInputEditText inputEditText
            , com.google.android.material.textfield.TextInputLayout inputLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
    }

}
