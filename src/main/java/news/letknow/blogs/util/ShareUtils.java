/*
 * Builds a plain-text send intent that carries the link and wraps it in a chooser titled
 * post_share.
 */
package news.letknow.blogs.util;

import android.content.Context;
import android.content.Intent;

import news.letknow.ApplicationContext;
import news.letknow.R;

/**
 * Offers a link to the apps that share text.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    public static void share(String link) {
        // This is the application context, not an activity, so the chooser has to be started with
        // FLAG_ACTIVITY_NEW_TASK.
        Context context = ApplicationContext.getInstance();
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.post_share)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
