/*
 * Inverse-binding listener that copies the current text of the binding's passwordInput into its
 * view model through setPassword. The view model field is read on every change, so a view model
 * swapped in later is used from then on. If no view model is set, the text is dropped.
 */
package news.letknow.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import news.letknow.wallets.feature.settings.changepassword.ChangePasswordViewModel;

class ChangePasswordWatcher implements InverseBindingListener {
    final ChangePasswordBindingImpl2 binding;

    ChangePasswordWatcher(ChangePasswordBindingImpl2 binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        // pushes the text of passwordInput back into the view model
        String passwordInputBoolean = TextViewBindingAdapter.getTextString(binding.passwordInput);
        ChangePasswordViewModel viewModel = binding.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.setPassword(passwordInputBoolean);
        }
    }
}
