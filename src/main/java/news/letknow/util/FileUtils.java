package news.letknow.util;

import android.os.Environment;

import java.io.File;

/**
 * Where the app puts files the user keeps.
 */
public final class FileUtils {

    private static final String APP_DIRECTORY = "LetKnow";

    private FileUtils() {
    }

    /**
     * The app's folder in the shared pictures directory, created when missing.
     */
    public static File getImageDirectory() {
        File directory = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), APP_DIRECTORY);
        directory.mkdirs();
        return directory;
    }
}
