package news.letknow.util;

import android.content.Context;

import news.letknow.database.model.Message;

/**
 * Texts shown for a contact's messages.
 */
public final class ContactNames {

    private ContactNames() {
    }

    /**
     * The length of a call as "m:ss" (its message's body holds the seconds); null when unknown.
     */
    public static String formatCallDuration(Context context, Message message) {
        String body = message.getBody();
        if (body == null || !body.trim().matches("\\d+")) {
            return null;
        }
        long seconds = Long.parseLong(body.trim());
        return String.format(java.util.Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
