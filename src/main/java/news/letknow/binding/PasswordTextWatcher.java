/*
 * Two-way binding listener for the password field of the change-password screen. On each change it
 * reads the current text of passwordInput and forwards it to the view model held by the same
 * binding.
 */
package news.letknow.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import news.letknow.wallets.feature.settings.changepassword.ChangePasswordViewModel;

class PasswordTextWatcher implements InverseBindingListener {
    final ChangePasswordBindingImpl binding;
    PasswordTextWatcher(ChangePasswordBindingImpl binding) {
        this.binding = binding;
    }
    @Override
    public void onChange() {
        // getTextString converts the view's text to a String, so the view model receives plain
        // text.
        String passwordJava = TextViewBindingAdapter.getTextString(binding.passwordInput);
        ChangePasswordViewModel viewModel = binding.viewModel;
        // viewModel null check
        boolean viewModelJavaLangObjectNull = false;

        // While no view model is bound, the change is dropped and not stored anywhere.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onPasswordChanged(passwordJava);
        }
    }
}
