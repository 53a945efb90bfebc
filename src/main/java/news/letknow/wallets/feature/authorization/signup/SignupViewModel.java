package news.letknow.wallets.feature.authorization.signup;

import androidx.lifecycle.MutableLiveData;

import news.letknow.blogs.base.viewmodel.BaseViewModel;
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

    public interface SignupView extends ViewContract {
        void onSignUp(String email);
    }
}
