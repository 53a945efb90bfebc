/*
 * Abstract binding for a wallet sign-in layout. It exposes the back button and the phone, email
 * and password input layouts as public final fields and holds the WalletsSignInViewModel for
 * binding code.
 */
package news.letknow.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import news.letknow.view.TextInputLayoutEx;
import news.letknow.wallets.feature.authorization.signin.WalletsSignInViewModel;

public abstract class SignInBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;

    public final TextInputLayoutEx phoneInput;

    public final TextInputLayoutEx emailInput;

    public final TextInputLayoutEx passwordInput;

    /**
     * Also read from within the package by the text listener that forwards typed input to it, and
     * it may be null.
     */
    protected WalletsSignInViewModel viewModel;

    protected SignInBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView backButton, TextInputLayoutEx phoneInput, TextInputLayoutEx emailInput
        , TextInputLayoutEx passwordInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
    }

}
