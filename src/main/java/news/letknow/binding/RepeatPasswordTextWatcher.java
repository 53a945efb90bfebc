/*
 * Two-way binding listener for the confirmation field of the change-password screen. On each
 * change it reads the current text of passwordInputConfirm and passes it to the view model's
 * onPasswordRepeatChanged.
 */
package news.letknow.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import news.letknow.wallets.feature.settings.changepassword.ChangePasswordViewModel;

class RepeatPasswordTextWatcher implements InverseBindingListener {
    final ChangePasswordBindingImpl binding;
    RepeatPasswordTextWatcher(ChangePasswordBindingImpl binding) {
        this.binding = binding;
    }
    @Override
    public void onChange() {
        // Reads the confirmation field, not passwordInput, so the two listeners keep the password
        // and its repeat separate in the view model.
        String passwordRepeatJava = TextViewBindingAdapter.getTextString(binding.passwordInputConfirm);
        ChangePasswordViewModel viewModel = binding.viewModel;
        // viewModel null check
        boolean viewModelJavaLangObjectNull = false;

        // While no view model is bound, the typed text is dropped and not queued.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onPasswordRepeatChanged(passwordRepeatJava);
        }
    }
}
