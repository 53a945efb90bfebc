/*
 * Inverse-binding listener that copies the current text of the binding's passwordInput into its
 * view model through setPassword. The binding's view model field is read at each change, so
 * nothing is stored while the view model is null.
 */
package news.letknow.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import news.letknow.wallets.feature.authorization.forgotpassword.ForgotPasswordViewModel;

class ForgotPasswordEmailWatcher implements InverseBindingListener {

    final ForgotPasswordBindingImpl binding;

    ForgotPasswordEmailWatcher(ForgotPasswordBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // pushes the text of passwordInput back into the view model
        String passwordInputBoolean = TextViewBindingAdapter.getTextString(binding.passwordInput);
        ForgotPasswordViewModel viewModel = binding.viewModel;

        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.setPassword((passwordInputBoolean));
        }
    }
}
