package news.letknow.blogs.util;

import android.util.Log;

import java.util.Random;

/**
 * Logger that tags messages with the class name and a per-instance suffix
 */

public class TaggedLogger {

    private final String tag;

    public TaggedLogger(Class clazz){
        // The tag is PP_, the class name, then the current millis without the first four digits
        // plus a random 0-999, so instances can be told apart.
        tag = String.format("PP_%s_%s%s", clazz.getSimpleName(),
                String.valueOf(System.currentTimeMillis()).substring(4),
                new Random().nextInt(1000));
    }

    public void debug(String message){
        Log.d(tag, message);
    }

}
