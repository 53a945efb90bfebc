package news.letknow.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;

import java.io.File;

import news.letknow.api.UserApi;
import news.letknow.room.AppDatabase;
import news.letknow.room.dao.ProfileDao;
import news.letknow.room.entity.UserProfile;
import news.letknow.swagger.model.ProfileRequest;
import news.letknow.swagger.model.UserDto;
import news.letknow.swagger.model.UserNameRequest;
import news.letknow.upload.ImageUploader;
import news.letknow.util.AccountUtils;

/**
 * Edits the signed-in user's profile on the server: nickname, names and bio, avatar and the
 * wallet (Barong) user id. The local profile (table profiles) takes a change once the server has
 * it. A change still waiting for the server is pendingEdit (an avatar upload pendingAvatar), and
 * retry() sends it again.
 */
public class ProfileEditViewModel extends BaseViewModel2 {

  final MutableLiveData<UploadStatus> uploadStatus = new MutableLiveData<>();
  final MutableLiveData<SaveEvent> saveEvents = new MutableLiveData<>();
  Optional<Runnable> pendingEdit = Optional.empty();
  Optional<File> pendingAvatar = Optional.empty();

  private final MutableLiveData<UserProfile> profile = new MutableLiveData<>();
  private final UserApi userApi;
  private final ImageUploader uploader = new ImageUploader();
  private final ProfileDao profileDao;

  public ProfileEditViewModel(Application application) {
    super(application);
    userApi = createApi(UserApi.class);
    profileDao = AppDatabase.getInstance(application).userProfileDao();
    String phoneNumber = AccountUtils.getPhoneNumber(application);
    UserProfile stored = profileDao.getProfile(phoneNumber);
    profile.setValue(stored != null ? stored : new UserProfile(phoneNumber));
  }

  public LiveData<UserProfile> getProfile() {
    return profile;
  }

  public LiveData<UploadStatus> getUploadStatus() {
    return uploadStatus;
  }

  public LiveData<SaveEvent> getSaveEvents() {
    return saveEvents;
  }

  public void saveUsername(String username) {
    start(() -> saveUsername(username));
    UserNameRequest request = new UserNameRequest();
    request.setUsername(username);
    userApi.updateUsername(getAuthHeader(), request).enqueue(new FieldUpdateCallback(this, username));
  }

  public void saveProfile(String firstName, String lastName, String bio) {
    start(() -> saveProfile(firstName, lastName, bio));
    ProfileRequest request = new ProfileRequest();
    request.setFirstName(firstName);
    request.setLastName(lastName);
    request.setBio(bio);
    userApi.updateProfile(getAuthHeader(), request).enqueue(new ProfileInfoCallback(this));
  }

  /** Uploads the picture as a temp file, then makes its URL the avatar. */
  public void saveAvatar(File picture) {
    pendingAvatar = Optional.of(picture);
    uploadStatus.setValue(UploadStatus.IN_PROGRESS);
    uploader.upload(picture, new TempFileCallback(this, (Consumer<String>) this::saveAvatarUrl));
  }

  public void saveBarongUserId(String barongUserId) {
    start(() -> saveBarongUserId(barongUserId));
    userApi.updateBarongId(getAuthHeader(), barongUserId)
        .enqueue(new ProfileSaveCallback(this, barongUserId));
  }

  /** Sends the change the server has not taken yet again. */
  public void retry() {
    if (pendingEdit.isPresent()) {
      pendingEdit.get().run();
    } else if (pendingAvatar.isPresent()) {
      saveAvatar(pendingAvatar.get());
    }
  }

  private void saveAvatarUrl(String url) {
    start(() -> saveAvatarUrl(url));
    ProfileRequest request = new ProfileRequest();
    request.setAvatar(url);
    userApi.updateProfile(getAuthHeader(), request).enqueue(new ProfileInfoCallback(this));
  }

  private void start(Runnable edit) {
    pendingEdit = Optional.of(edit);
    uploadStatus.setValue(UploadStatus.IN_PROGRESS);
  }

  /** Changes the local profile and stores it. */
  void updateProfile(Consumer<UserProfile> change) {
    UserProfile current = profile.getValue();
    change.accept(current);
    profileDao.insert(current);
    profile.setValue(current);
  }

  /** The profile as the server now holds it replaces the local one. */
  void setProfile(UserDto user) {
    UserProfile updated = new UserProfile(user);
    profileDao.insert(updated);
    profile.setValue(updated);
  }

  public enum UploadStatus {
    IN_PROGRESS,
    COMPLETED,
    FAILED
  }

  /** The outcome of one save, with the value it was about. */
  public static class SaveEvent {

    public enum Result {
      SUCCESS,
      FAILURE,
      REJECTED
    }

    private final Result result;
    private final String value;

    private SaveEvent(Result result, String value) {
      this.result = result;
      this.value = value;
    }

    static SaveEvent success(String value) {
      return new SaveEvent(Result.SUCCESS, value);
    }

    static SaveEvent failure(String value) {
      return new SaveEvent(Result.FAILURE, value);
    }

    /** The server refused the value (4xx). */
    static SaveEvent rejected(String value) {
      return new SaveEvent(Result.REJECTED, value);
    }

    public Result getResult() {
      return result;
    }

    public String getValue() {
      return value;
    }
  }
}
