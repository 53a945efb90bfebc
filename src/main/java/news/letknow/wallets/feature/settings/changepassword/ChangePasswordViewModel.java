package news.letknow.wallets.feature.settings.changepassword;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View model of the change-password screen. The bindings keep the two typed passwords here; a
 * submit checks them and publishes the accepted new password.
 */
public class ChangePasswordViewModel extends ViewModel {

    private String password;
    private String passwordConfirm;
    private final MutableLiveData<String> changedPassword = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mismatch = new MutableLiveData<>(false);

    public String getPassword() {
        return password;
    }

    public String getPasswordConfirm() {
        return passwordConfirm;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void onPasswordChanged(String password) {
        setPassword(password);
    }

    public void onPasswordRepeatChanged(String passwordConfirm) {
        this.passwordConfirm = passwordConfirm;
    }

    /**
     * An empty password or one the repeat does not match is refused (mismatch becomes true);
     * otherwise the new password is published.
     */
    public void changePassword(String password, String passwordConfirm) {
        boolean accepted = !TextUtils.isEmpty(password) && password.equals(passwordConfirm);
        mismatch.setValue(!accepted);
        if (accepted) {
            changedPassword.setValue(password);
        }
    }

    public LiveData<String> getChangedPassword() {
        return changedPassword;
    }

    public LiveData<Boolean> getMismatch() {
        return mismatch;
    }
}
