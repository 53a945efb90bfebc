/*
 * Declares the views of a sign-up form as final fields for a concrete subclass, and keeps the
 * SignupViewModel that subclass binds. The views are a title, email and clear icons, email and
 * password inputs with their TextInputLayouts, and a submit button. The constructor forwards the
 * root and local field count to ViewDataBinding, which sizes its observer slots from that count,
 * then stores each view reference. Nothing here sets viewModel or reads the views.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import news.letknow.wallets.feature.authorization.signup.SignupViewModel;

public abstract class SignupFormBinding extends ViewDataBinding {

    public final TextView title;
    public final AppCompatImageView emailIcon;
    public final AppCompatImageView clearIcon;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextInputLayout emailLayout;
    public final TextInputLayout passwordLayout;
    public final AppCompatButton submitButton;

    protected SignupViewModel viewModel;

    protected SignupFormBinding(Object bindingComponent, View root, int localFieldCount
            , TextView title, AppCompatImageView emailIcon, AppCompatImageView clearIcon
            , TextInputEditText emailInput, TextInputEditText passwordInput
            , TextInputLayout emailLayout, TextInputLayout passwordLayout
            , AppCompatButton submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.emailIcon = emailIcon;
        this.clearIcon = clearIcon;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.submitButton = submitButton;
    }
}
