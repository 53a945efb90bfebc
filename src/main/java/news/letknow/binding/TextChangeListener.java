/*
 * Inverse-binding listener that copies the text of the owner's login field into the owner's
 * WalletsSignInViewModel as the username whenever that field changes.
 */
package news.letknow.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import news.letknow.wallets.feature.authorization.signin.WalletsSignInViewModel;

class TextChangeListener implements InverseBindingListener {

    @Override
    public void onChange() {
        String callbackArg_0 = TextViewBindingAdapter.getTextString(owner.loginEditText);
        WalletsSignInViewModel viewModel = owner.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Skips the update while the owner holds no view model, so that input is not forwarded
        // anywhere.
        if (viewModelJavaLangObjectNull) {


            viewModel.setUsername(callbackArg_0);
        }
    }
        final SignInBindingImpl owner;
        TextChangeListener(SignInBindingImpl owner) {
            this.owner = owner;
        }
    }
