package news.letknow.wallets.feature.settings.changepassword;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import news.letknow.payment.api.WalletClient;
import news.letknow.payment.api.account.ChangePasswordRequest;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;
import news.letknow.util.api.DataListener;

/**
 * View model of the change-password screen. The bindings keep the two typed passwords here; a
 * submit checks them, sets the new password on the wallet server and publishes it, or the
 * server's error.
 */
public class ChangePasswordViewModel extends ViewModel {

    private String password;
    private String passwordConfirm;
    private final MutableLiveData<String> changedPassword = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mismatch = new MutableLiveData<>(false);
    private final MutableLiveData<ApiError> error = new MutableLiveData<>();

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
     * otherwise it becomes the signed-in account's password on the server, then is published.
     */
    public void changePassword(String password, String passwordConfirm) {
        boolean accepted = !TextUtils.isEmpty(password) && password.equals(passwordConfirm);
        mismatch.setValue(!accepted);
        if (accepted) {
            WalletClient client = WalletClient.getInstance();
            client.getAccountService().changePassword(WalletClient.getClientId(), client.getToken(),
                    new ChangePasswordRequest(password)).enqueue(ApiCallback.fromListener(new DataListener<Void>() {
                @Override
                public void onSuccess(Void result) {
                    changedPassword.postValue(password);
                }

                @Override
                public void onError(ApiError apiError) {
                    error.postValue(apiError);
                }
            }));
        }
    }

    public LiveData<String> getChangedPassword() {
        return changedPassword;
    }

    public LiveData<Boolean> getMismatch() {
        return mismatch;
    }

    public LiveData<ApiError> getError() {
        return error;
    }
}
