package news.letknow.wallets.feature.authorization.forgotpassword;

import androidx.lifecycle.ViewModel;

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
}
