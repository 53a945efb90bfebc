/*
 * Downloads the avatar image at a given URL as a bitmap and writes it as a PNG, either into an
 * image directory or into the app cache for sharing through a FileProvider URI. Each action first
 * posts an in-progress result, then loads the bitmap on a background thread that all instances
 * share. It then posts a result carrying the file name or content URI, or posts null when loading
 * or writing fails. Callers see the outcome only through the result LiveData.
 */
package news.letknow.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.annimon.stream.function.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.bumptech.glide.RequestManager;
import news.letknow.image.ImageLoaderProvider;
import news.letknow.util.FileUtils;

public class AvatarSaveViewModel extends AndroidViewModel {

  /**
   * Used to strip every plus sign from the phone number when building the file name.
   */
  private static final Pattern plusPattern = Pattern.compile("\\+");
  /**
   * Static, so saves from every instance run one at a time on the same thread.
   */
  private static final Executor executor = Executors.newSingleThreadExecutor();

  private final String phoneNumber;
  private final RequestManager imageLoader;
  private final MutableLiveData<SaveResult> resultLiveData = new MutableLiveData<>();
  private final String avatarUrl;

  public AvatarSaveViewModel(Application application, String phoneNumber, String avatarUrl) {
    super(application);
    this.phoneNumber = phoneNumber;
    this.avatarUrl = avatarUrl;
    imageLoader = ImageLoaderProvider.with(application.getApplicationContext());
  }

  /**
   * Example: +12345 gives app-avatar-12345.png; the same number always maps to the same name, so a
   * later save overwrites the earlier file in that directory.
   */
  private String buildFileName() {
    return String.format("app-avatar-%s.png",
        plusPattern.matcher(phoneNumber).replaceAll(Matcher.quoteReplacement("")));
  }

  public String getAvatarUrl() {
    return avatarUrl;
  }

  public LiveData<SaveResult> getResultLiveData() {
    return resultLiveData;
  }

  public void clearResult() {
    // postValue lets this be called from the background thread; observers then receive null,
    // meaning no result.
    resultLiveData.postValue((SaveResult) null);
  }

  /**
   * Any exception from looking up the image directory or writing the file clears the result
   * instead of escaping to the executor.
   */
  public void saveToGallery() {
    loadBitmap(bitmap -> {
      try {
        File file = writeBitmapToFile(bitmap, FileUtils.getImageDirectory());
        if (file != null) {
          resultLiveData.postValue(new SavedToGalleryResult(file));
        } else {
          clearResult();
        }
      } catch (Exception e) {
        clearResult();
      }
    });
  }

  public void exportForSharing() {
    loadBitmap(bitmap -> {
      // Exceptions thrown here, such as from FileProvider, reach the catch in loadBitmap, which
      // also clears the result.
      File avatarFile = writeBitmapToFile(bitmap, getApplication().getCacheDir());
      if (avatarFile != null) {
        // getUriForFile resolves the authority against a declared FileProvider and throws if the
        // file lies outside that provider's configured paths.
        Uri avatarUri = FileProvider.getUriForFile(getApplication(),
            "news.letknow.fileprovider",
            avatarFile);
        resultLiveData.postValue(new SharedUriResult(avatarUri));
      } else {
        clearResult();
      }
    });
  }

  /**
   * Posts IN_PROGRESS at once, then blocks the executor thread on Glide's submit().get() until the
   * bitmap arrives. The consumer runs on that same background thread, which is why both actions
   * post with postValue.
   */
  private void loadBitmap(Consumer<Bitmap> onLoaded) {
    resultLiveData.postValue(new SaveResult(SaveState.IN_PROGRESS));
    executor.execute(() -> {
      try {
        onLoaded.accept(
            imageLoader.asBitmap()
                .load(this.avatarUrl)
                .submit()
                .get()
        );
      } catch (Exception e) {
        clearResult();
      }
    });
  }

  private File writeBitmapToFile(Bitmap bitmap, File destinationDir) {
    File avatarFile = new File(destinationDir, buildFileName());
    try (FileOutputStream outputStream = new FileOutputStream(avatarFile)) {
      // PNG is lossless, so compress ignores the quality argument of 0.
      bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
    } catch (IOException e) {
      // A null return tells both callers to clear the result instead of reporting a file.
      return null;
    }
    return avatarFile;
  }

  public enum SaveState {
    IN_PROGRESS,
    EXPORTED_FOR_SHARING,
    SAVED_TO_GALLERY
  }

  public static class SaveResult {

    private final SaveState state;

    public SaveState getState() {
      return state;
    }

    private SaveResult(SaveState state) {
      this.state = state;
    }
  }

  /**
   * A non-static inner class, so each result holds a reference to its view model; it keeps only
   * the file's name, not its path.
   */
  public class SavedToGalleryResult extends SaveResult {

    private final String fileName;

    public String getFileName() {
      return fileName;
    }

    private SavedToGalleryResult(File avatarFile) {
      super(SaveState.SAVED_TO_GALLERY);
      this.fileName = avatarFile.getName();
    }
  }

  public static class SharedUriResult extends SaveResult {

    private final Uri uri;

    public Uri getUri() {
      return uri;
    }

    private SharedUriResult(Uri uri) {
      super(SaveState.EXPORTED_FOR_SHARING);
      this.uri = uri;
    }
  }
}
