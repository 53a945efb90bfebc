/*
 * Base binding for a change-password screen. It holds the two password inputs, their layouts and
 * the submit button as public final fields, plus a protected view model that a subclass assigns
 * and reads when it binds. The constructor only stores the views it is given.
 */
package news.letknow.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import news.letknow.wallets.feature.settings.changepassword.ChangePasswordViewModel;

public abstract class ChangePasswordBinding extends ViewDataBinding {

    public final AppCompatButton submitButton;

    public final TextInputEditText passwordInput;
    public final TextInputEditText passwordInputConfirm;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout passwordLayoutConfirm;

    protected ChangePasswordViewModel viewModel;

    /**
     * The parameters run input, layout, button, confirm input, confirm layout. This differs from
     * the order the fields are declared in, so a subclass must match this parameter order and not
     * the field order.
     */
    protected ChangePasswordBinding(Object bindingComponent, View root, int localFieldCount,
                               TextInputEditText passwordInput,
                               TextInputLayout passwordLayout,
                                    AppCompatButton submitButton,
                               TextInputEditText passwordInputConfirm,
                               TextInputLayout passwordLayoutConfirm) {
        super(bindingComponent, root, localFieldCount);

        this.passwordInput = passwordInput;
        this.passwordLayout = passwordLayout;
        this.submitButton = submitButton;
        this.passwordInputConfirm = passwordInputConfirm;
        this.passwordLayoutConfirm = passwordLayoutConfirm;
    }
}
