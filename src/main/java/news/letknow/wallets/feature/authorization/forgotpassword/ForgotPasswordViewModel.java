package news.letknow.wallets.feature.authorization.forgotpassword;

import androidx.lifecycle.ViewModel;

import news.letknow.payment.api.WalletClient;
import news.letknow.payment.api.account.TokenRequest;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.DataListener;

/**
 * View model of the reset-password screen: the new password and its repeat as the user types
 * them.
 */
public class ForgotPasswordViewModel extends ViewModel {

    private String password;
    private String passwordConfirm;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPasswordConfirm() {
        return passwordConfirm;
    }

    public void setPasswordConfirm(String passwordConfirm) {
        this.passwordConfirm = passwordConfirm;
    }

    /**
     * Sends the new password with the login and the OTP code that show who asks; the wallet
     * server sets it once the code is right.
     */
    public void resetPassword(String login, String otp, DataListener<Void> listener) {
        WalletClient.getInstance().getAccountService().resetPassword(new TokenRequest(login, password, otp))
                .enqueue(ApiCallback.fromListener(listener));
    }
}
