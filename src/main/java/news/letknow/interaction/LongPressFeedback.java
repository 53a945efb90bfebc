package news.letknow.interaction;

import android.content.Context;
import android.os.Vibrator;

import news.letknow.ApplicationContext;

/**
 * The short vibration that tells the user a long press was taken.
 */
public final class LongPressFeedback {
    private static final long DURATION_MILLIS = 30;

    private LongPressFeedback() {
    }

    public static void perform() {
        Vibrator vibrator = (Vibrator) ApplicationContext.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(DURATION_MILLIS);
        }
    }
}
