package news.letknow.wallets.feature.authorization.signin;

import news.letknow.util.api.DataListener;
import news.letknow.wallet.base.view.ViewContract;
import news.letknow.payment.api.WalletClient;
import news.letknow.util.api.ApiError;

/**
 * Keeps the submitted credentials so a successful login can hand them back to the view, which may
 * then store the password for fingerprint sign-in.
 */
class SignInLoginCallback implements DataListener<String> {

    final WalletsSignInViewModel viewModel;

    final String username;
    final String password;
    final String otp;

    SignInLoginCallback(WalletsSignInViewModel viewModel, String username, String password, String otp) {
        this.viewModel = viewModel;
        this.username = username;
        this.password = password;
        this.otp = otp;
    }

    @Override
    public void onSuccess(String data) {
        // The response body is the session token, kept for the wallet calls. The view hears of the
        // login before progress is hidden; on error, progress is hidden first.
        WalletClient.setClientId(data);

        viewModel.withView(view -> ((WalletsSignInViewModel.SignInView) view).onLoginSuccess(username, password, otp));
        viewModel.withView(ViewContract::hideProgress);
    }

    @Override
    public void onError(ApiError error) {
        viewModel.withView(ViewContract::hideProgress);
        viewModel.withView(view -> view.showError(error));
    }
}
