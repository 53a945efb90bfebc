package news.letknow.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import news.letknow.wallets.feature.settings.changepassword.ChangePasswordViewModel;

/**
 * Holds the views of the change-password screen with match icons and description, and its view
 * model, for ChangePasswordBindingImpl to fill in.
 */
public abstract class ChangePasswordBindingBase extends ViewDataBinding {

    public final AppCompatButton submitButton;

    public final ImageView matchResultIcon1;
    public final ImageView matchResultIcon2;
    public final TextInputEditText passwordInput;
    public final TextInputEditText passwordInputConfirm;

    public final TextView passwordDescription;
    public final TextInputLayout passwordLayout;
    public final TextInputLayout passwordLayoutConfirm;

    /**
     * The watchers in this package read this field on each edit.
     */
    protected ChangePasswordViewModel viewModel;

    /**
     * The button comes first; the views of the same type come in pairs, first field then repeat.
     */
    protected ChangePasswordBindingBase(Object bindingComponent, View root, int localFieldCount,
                                        AppCompatButton submitButton,
                                        ImageView matchResultIcon1,
                                        ImageView matchResultIcon2,
                                        TextInputEditText passwordInput,
                                        TextInputEditText passwordInputConfirm,
                                        TextView passwordDescription,
                                        TextInputLayout passwordLayout,
                                        TextInputLayout passwordLayoutConfirm) {
        super(bindingComponent, root, localFieldCount);

        this.submitButton = submitButton;
        this.matchResultIcon1 = matchResultIcon1;
        this.matchResultIcon2 = matchResultIcon2;
        this.passwordInput = passwordInput;
        this.passwordInputConfirm = passwordInputConfirm;
        this.passwordDescription = passwordDescription;
        this.passwordLayout = passwordLayout;
        this.passwordLayoutConfirm = passwordLayoutConfirm;
    }
}
