/*
 * Runs an OtpAction off the main thread once a code is submitted and reports progress through two
 * LiveData streams. The status stream moves to PROCESSING and then to COMPLETED, and the error
 * stream carries failures. An ApiException resets the status to null and posts the error. The
 * action's return value is kept in a field for the activity to read after COMPLETED.
 */
package news.letknow.wallets.feature.otp;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.io.Serializable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import news.letknow.util.api.ApiError;
import news.letknow.util.api.ApiException;
import news.letknow.wallets.feature.otp.action.OtpAction;

public class TransactionOtpViewModel extends AndroidViewModel {

    /**
     * One static thread shared by all instances, so submissions from any screen run one at a time
     * in order.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final MutableLiveData<Status> statusLiveData;
    private final MutableLiveData<ApiError> errorLiveData;

    private final OtpAction<?> action;

    private Serializable result;

    public TransactionOtpViewModel(Application application, OtpAction<?> action) {
        super(application);

        this.statusLiveData = new MutableLiveData<>();
        this.errorLiveData = new MutableLiveData<>();
        this.action = action;
    }

    // Called from the executor thread as well, hence postValue
    private void setStatus(Status status) {
        statusLiveData.postValue(status);

        if (status == Status.PROCESSING) {
            // A new attempt clears the previous error so an old failure is not shown again.
            errorLiveData.postValue(null);
        }
    }

    private void setError(ApiError error) {
        setStatus(null);
        errorLiveData.postValue(error);
    }

    public void submitCode(String code) {
        // Cleared first so a retry that fails cannot leave the previous attempt's result readable.
        result = null;

        setStatus(Status.PROCESSING);
        EXECUTOR.execute(() -> {
            try {
                result = action.execute(getApplication(), code);
                // result is written before COMPLETED is posted, which is the order the activity
                // relies on when it calls getResult.
                setStatus(Status.COMPLETED);
            } catch (ApiException e) {
                setError(e.getError());
            }
        });
    }

    public Serializable getResult() {
        return result;
    }

    public LiveData<ApiError> getError() {
        return errorLiveData;
    }

    public LiveData<Status> getStatus() {
        return statusLiveData;
    }

    public enum Status {

        PROCESSING,
        COMPLETED
    }
}
