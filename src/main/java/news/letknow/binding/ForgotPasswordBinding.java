/*
 * Abstract binding for a forgot-password screen. It exposes the two password inputs with their
 * layouts, two match-result icons, a description text and a submit button as public final fields.
 * It also holds a protected ForgotPasswordViewModel that subclasses and listeners read. The
 * constructor only stores what it is given.
 */
package news.letknow.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import news.letknow.wallets.feature.authorization.forgotpassword.ForgotPasswordViewModel;

public abstract class ForgotPasswordBinding extends ViewDataBinding {

    public final AppCompatButton submitButton;

    public final ImageView matchResultIcon1;
    public final ImageView matchResultIcon2;
    public final TextInputEditText passwordInput;
    public final TextInputEditText passwordInputConfirm;

    public final TextView passwordDescription;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout passwordLayoutConfirm;

    /**
     * The field is read directly by listeners in the same package, ForgotPasswordCodeWatcher and
     * ForgotPasswordEmailWatcher, each time the text changes.
     */
    protected ForgotPasswordViewModel viewModel;

    /**
     * The submit button is the last parameter, after the seven other views, even though it is the
     * first field declared. Arguments must follow this parameter order.
     */
    protected ForgotPasswordBinding(Object bindingComponent, View root, int localFieldCount,
                               ImageView matchResultIcon1,
                               ImageView matchResultIcon2,
                               TextInputEditText passwordInput,
                               TextInputEditText passwordInputConfirm,
                               TextView passwordDescription,
                               TextInputLayout passwordLayout,
                               TextInputLayout passwordLayoutConfirm,
                                    AppCompatButton submitButton) {
        super(bindingComponent, root, localFieldCount);

        this.matchResultIcon1 = matchResultIcon1;
        this.matchResultIcon2 = matchResultIcon2;
        this.passwordInput = passwordInput;
        this.passwordInputConfirm = passwordInputConfirm;
        this.passwordDescription = passwordDescription;
        this.passwordLayout = passwordLayout;
        this.passwordLayoutConfirm = passwordLayoutConfirm;

        this.submitButton = submitButton;
    }
}
