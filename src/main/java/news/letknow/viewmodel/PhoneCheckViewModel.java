/*
 * Works out on a background thread whether a phone number belongs to a registered user and reports
 * each step through LiveData: first CHECKING, then REGISTERED, NOT_REGISTERED or FAILED. Numbers
 * the address treats as always registered, or that already have a stored profile, are answered
 * locally. Otherwise the profile is fetched from the server and stored, so the next check for that
 * number is answered from the database.
 */
package news.letknow.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import news.letknow.R;
import news.letknow.api.UserProfileApi;
import news.letknow.database.Address;
import news.letknow.room.AppDatabase;
import news.letknow.room.dao.ProfileDao;
import news.letknow.room.entity.UserProfile;
import news.letknow.swagger.model.UserResponse;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiException;

public class PhoneCheckViewModel extends BaseViewModel2 {

  /**
   * Static single thread, so checks from all instances run one after another in call order.
   */
  private static final ExecutorService executor = Executors.newSingleThreadExecutor();

  private final MutableLiveData<CheckResult> resultLiveData = new MutableLiveData<>();
  private final ProfileDao contactDao;
  private final UserProfileApi userApi;

  public PhoneCheckViewModel(Application application) {
    super(application);
    contactDao = AppDatabase.getInstance(application).userProfileDao();
    // The API proxy is built once per view model through the base class.
    userApi = createApi(UserProfileApi.class);
  }

  private void postStatus(CheckResult.RegistrationStatus status, String phoneNumber) {
    resultLiveData.postValue(new CheckResult(status, phoneNumber));
  }

  private CheckResult.RegistrationStatus checkRegistration(String phoneNumber) {
    // The number is normalized through Address, and that canonical form, not the raw input, is
    // used for the lookup and the request; the posted result still carries the raw input.
    Address address = Address.fromNumber(getApplication(), phoneNumber);
    if (address.isAlwaysRegistered()) {
      return CheckResult.RegistrationStatus.REGISTERED;
    }
    String canonicalNumber = address.toNumberString();

    // a locally stored profile means the number is known to be registered
    if (contactDao.getProfile(canonicalNumber) != null) {
      return CheckResult.RegistrationStatus.REGISTERED;
    }

    try {
      // Runs on the executor thread, so the request can complete synchronously without blocking
      // the UI.
      UserResponse recipientResponse = ApiCallHelper.execute(
          userApi.getUserProfile(
              getAuthHeader(),
              canonicalNumber
          )
      );
      // Caching the fetched profile lets the next check for this number stop at the database
      // lookup above.
      contactDao.insert(
          new UserProfile(recipientResponse.getData())
      );
      return CheckResult.RegistrationStatus.REGISTERED;
    } catch (ApiException e) {
      // Only a not-found error means the number is unregistered; any other error leaves the state
      // unknown and reports FAILED.
      if (e.getError().isNotFound()) {
        return CheckResult.RegistrationStatus.NOT_REGISTERED;
      } else {
        return CheckResult.RegistrationStatus.FAILED;
      }
    }
  }

  public void checkPhone(String phoneNumber) {
    runInBackground(() -> {
      // Both posts come from the background thread, and postValue keeps only the latest pending
      // value, so observers can miss CHECKING if the check finishes first.
      postStatus(CheckResult.RegistrationStatus.CHECKING, phoneNumber);
      postStatus(checkRegistration(phoneNumber), phoneNumber);
    });
  }

  public LiveData<CheckResult> getResultLiveData() {
    return resultLiveData;
  }

  private void runInBackground(Runnable runnable) {
    executor.submit(runnable);
  }

  public static class CheckResult {

    private final String phoneNumber;
    private final RegistrationStatus status;

    public String getPhoneNumber() {
      return phoneNumber;
    }

    public RegistrationStatus getStatus() {
      return status;
    }

    private CheckResult(RegistrationStatus status, String phoneNumber) {
      this.status = status;
      this.phoneNumber = phoneNumber;
    }

    /**
     * Each status carries whether it is an error and, for errors, a string resource id; non-error
     * statuses store 0.
     */
    public enum RegistrationStatus {
      CHECKING(false, 0),
      FAILED(true, R.string.ContactSelectionListFragment_error_failedToCheckPhoneNumberRegisteredState),
      REGISTERED(false, 0),
      NOT_REGISTERED(true, R.string.ContactSelectionListFragment_error_phoneNumberNotRegistered);

      private final boolean error;
      private final int errorMessage;

      RegistrationStatus(boolean error, int errorMessage) {
        this.error = error;
        this.errorMessage = errorMessage;
      }

      public int getErrorMessage() {
        // Keeps callers from reading the 0 placeholder of CHECKING or REGISTERED.
        if (!error) {
          throw new IllegalStateException("Only error statuses contain error message");
        }
        return errorMessage;
      }

      public boolean isError() {
        return error;
      }
    }
  }
}
