package news.letknow.wallets.feature.authorization.signup;

import androidx.lifecycle.MutableLiveData;

import news.letknow.blogs.base.viewmodel.BaseViewModel;
import news.letknow.payment.api.WalletClient;
import news.letknow.payment.api.account.SignUpRequest;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;
import news.letknow.util.api.DataListener;
import news.letknow.wallet.base.view.ViewContract;

/**
 * View model of the wallet sign-up screens: the e-mail typed on the first one and the text typed
 * on the second, both two-way bound to their fields.
 */
public class SignupViewModel extends BaseViewModel<SignupViewModel.SignupView> {

    private final MutableLiveData<String> email = new MutableLiveData<>();
    private final MutableLiveData<String> text = new MutableLiveData<>();

    public MutableLiveData<String> getEmail() {
        return email;
    }

    public MutableLiveData<String> getText() {
        return text;
    }

    /**
     * Hands the e-mail typed so far to the screen, which goes on with the sign-up.
     */
    public void onSignUpClicked() {
        String value = email.getValue();
        withView(view -> view.onSignUp(value));
    }

    /**
     * Opens the wallet account of the e-mail on the wallet server; once it is open the screen goes
     * on to sign-in.
     */
    public void signUp(String email) {
        showLoading();
        WalletClient.getInstance().getAccountService().signUp(new SignUpRequest(email))
                .enqueue(ApiCallback.fromListener(new DataListener<Void>() {
                    @Override
                    public void onSuccess(Void result) {
                        hideLoading();
                        withView(SignupView::onSignedUp);
                    }

                    @Override
                    public void onError(ApiError error) {
                        hideLoading();
                        withView(view -> view.showError(error));
                    }
                }));
    }

    public interface SignupView extends ViewContract {
        void onSignUp(String email);

        void onSignedUp();
    }
}
