/*
 * Inverse-binding listener that copies the current text of the binding's passwordInputConfirm into
 * its view model through setPasswordConfirm. The view model is read from the binding on each call,
 * and the text is dropped while the view model is null.
 */
package news.letknow.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import news.letknow.wallets.feature.authorization.forgotpassword.ForgotPasswordViewModel;

class ForgotPasswordCodeWatcher implements InverseBindingListener {
    final ForgotPasswordBindingImpl binding;

    ForgotPasswordCodeWatcher(ForgotPasswordBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // pushes the text of passwordInputConfirm back into the view model
        String passwordInputConfirmBoolean = TextViewBindingAdapter.getTextString(binding.passwordInputConfirm);
        ForgotPasswordViewModel viewModel = binding.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.setPasswordConfirm(passwordInputConfirmBoolean);
        }
    }
}
