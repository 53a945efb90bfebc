/*
 * Two-way binding listener that, on each notified change, reads the text of a SignInBindingImpl's
 * passwordEditText and passes it to the sign-in view model's setOtp.
 */
package news.letknow.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import news.letknow.wallets.feature.authorization.signin.WalletsSignInViewModel;

class WalletSigninTextWatcher implements InverseBindingListener {
    final SignInBindingImpl binding;

    WalletSigninTextWatcher(final SignInBindingImpl signInBindingImpl) {
        this.binding = signInBindingImpl;
    }

    @Override
    public void onChange() {
        final String text = TextViewBindingAdapter.getTextString(this.binding.passwordEditText);
        final WalletsSignInViewModel mViewModel = this.binding.viewModel;
        final boolean hasViewModel = mViewModel != null;
        // With no view model the edit is dropped; the text itself gets no other check.
        if (hasViewModel) {
            mViewModel.setOtp(text);
        }
    }
}
