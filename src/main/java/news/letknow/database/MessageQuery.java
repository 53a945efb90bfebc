package news.letknow.database;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the messages of a conversation whose text holds a search string.
 */
public class MessageQuery {

    private final MessageStore store;

    MessageQuery(MessageStore store) {
        this.store = store;
    }

    /**
     * The ids of the matching messages (only unread ones with unreadOnly), newest first; an empty
     * query matches every message.
     */
    public Iterable<Long> getMessageIds(long conversationId, boolean unreadOnly, String query) {
        String pattern = "%" + (query == null ? "" : query.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")) + "%";
        List<Long> ids = new ArrayList<>();
        try (Cursor cursor = store.getReadableDatabase().query("message", new String[]{"_id"},
                "thread_id = ?" + (unreadOnly ? " AND read = 0" : "") + " AND IFNULL(body, '') LIKE ? ESCAPE '\\'",
                new String[]{String.valueOf(conversationId), pattern}, null, null, "date_received DESC, _id DESC")) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        }
        return ids;
    }
}
