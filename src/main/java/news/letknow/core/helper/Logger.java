package news.letknow.core.helper;

import android.util.Log;

/**
 * Debug log of the wallet screens.
 */
public final class Logger {

    private static final String TAG = "letknow";

    private Logger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }
}
