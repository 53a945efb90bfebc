/*
 * Builds the sign-in view model for the activity with a new PaymentRequestRepository. The activity
 * requests it in its own scope, where the fragment later finds it.
 */
package news.letknow.wallets.feature.authorization.signin;

import news.letknow.blogs.base.viewmodel.BaseViewModelFactory;
import news.letknow.payment.repository.PaymentRequestRepository;

class WalletsSignInViewModelFactory extends BaseViewModelFactory<WalletsSignInViewModel> {

    final WalletsSignInActivity activity;

    WalletsSignInViewModelFactory(WalletsSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    protected WalletsSignInViewModel createViewModel() {
        return new WalletsSignInViewModel(new PaymentRequestRepository());
    }
}
