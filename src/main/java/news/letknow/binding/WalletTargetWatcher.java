/*
 * Two-way binding listener that reads a SignInBindingImpl's otpEditText on each notified change
 * and passes the text to the sign-in view model's setPin.
 */
package news.letknow.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import news.letknow.wallets.feature.authorization.signin.WalletsSignInViewModel;

class WalletTargetWatcher implements InverseBindingListener {
    final SignInBindingImpl binding;

    WalletTargetWatcher(final SignInBindingImpl signInBindingImpl) {
        this.binding = signInBindingImpl;
    }

    @Override
    public void onChange() {
        final String text = TextViewBindingAdapter.getTextString(this.binding.otpEditText);
        final WalletsSignInViewModel mViewModel = this.binding.viewModel;
        final boolean hasViewModel = mViewModel != null;
        // Only the view model is null-checked; setPin alone decides what happens with the text,
        // including an empty value.
        if (hasViewModel) {
            mViewModel.setPin(text);
        }
    }
}
