/*
 * Builds the sign-in view model for the fragment, with a new PaymentRequestRepository. The
 * fragment requests it in activity scope, so an existing activity instance is reused instead.
 */
package news.letknow.wallets.feature.authorization.signin;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.payment.repository.PaymentRequestRepository;

class SignInFragmentViewModelFactory extends BaseViewModelFactory<WalletsSignInViewModel> {

    final WalletsSignInFragment fragment;

    SignInFragmentViewModelFactory(WalletsSignInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected WalletsSignInViewModel createViewModel() {
        return new WalletsSignInViewModel(new PaymentRequestRepository());
    }
}
