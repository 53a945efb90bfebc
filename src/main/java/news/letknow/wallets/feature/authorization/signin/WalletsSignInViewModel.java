/*
 * Shared view model that holds the pin, username and OTP as LiveData and starts the token request.
 * It relays calls to the attached view, which it casts to SignInView. signIn shows progress, and
 * SignInLoginCallback hides it and reports success or error.
 */
package news.letknow.wallets.feature.authorization.signin;

import androidx.lifecycle.MutableLiveData;

import news.letknow.core.base.viewmodel.ActionHandler;
import news.letknow.wallet.base.view.ViewContract;
import news.letknow.payment.repository.PaymentRequestRepository;

public class WalletsSignInViewModel extends ActionHandler {

    /**
     * The factory supplies the repository, and signIn is its only user.
     */
    private final PaymentRequestRepository repository;
    private final MutableLiveData<String> username = new MutableLiveData<>();
    private final MutableLiveData<String> otp = new MutableLiveData<>();
    private final MutableLiveData<String> pin = new MutableLiveData<>();

    public WalletsSignInViewModel(PaymentRequestRepository repository) {
        this.repository = repository;
    }

    public void setPin(String pin) {
        this.pin.setValue(pin);
    }

    public void setUsername(String username) {
        this.username.setValue(username);
    }

    public void setOtp(String otp) {
        this.otp.setValue(otp);
    }

    /**
     * Returns null until setPin has been called. The activity passes this value as the code in
     * fingerprint sign-in.
     */
    public String getPin() {
        return pin.getValue();
    }

    public String getUsername() {
        return username.getValue();
    }

    public String getOtp() {
        return otp.getValue();
    }

    public void startFingerprintLogin() {
        // The attached view must implement SignInView for this cast to hold; the same applies to
        // the other relays.
        withView(view -> ((SignInView) view).requestFingerprint());
    }

    public void signIn(String username, String password, String code) {
        withView(ViewContract::showProgress);
        // The callback keeps the credentials so that onLoginSuccess receives them together with
        // the token response.
        repository.requestToken(username, password, code, new SignInLoginCallback(this, username, password, code));
    }

    public void onForgotPassword(String username) {
        withView(view -> ((SignInView) view).onForgotPassword());
    }

    public void showCredentials(String username, String password, String code) {
        withView(view -> ((SignInView) view).showCredentials(username, password, code));
    }

    /**
     * Implemented by both the activity and the fragment, so each can be the attached view.
     */
    public interface SignInView extends ActionHandler.Action {

        void showCredentials(String username, String password, String code);

        void onLoginSuccess(String username, String password, String otp);

        void requestFingerprint();

        void onForgotPassword();
    }
}
