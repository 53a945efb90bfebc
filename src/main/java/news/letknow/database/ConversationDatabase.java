package news.letknow.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import news.letknow.database.model.MessageRecord;
import news.letknow.recipients.Recipient;

/**
 * The conversations (table thread): one per recipient address.
 */
public class ConversationDatabase {

    private final Context context;
    private final MessageStore store;

    ConversationDatabase(Context context, MessageStore store) {
        this.context = context;
        this.store = store;
    }

    /**
     * The conversation with a recipient, made on first use; one at a time, as a job and a screen may
     * both make the same one.
     */
    public long getConversationId(Recipient recipient) {
        String address = recipient.getAddress().serialize();
        SQLiteDatabase db = store.getWritableDatabase();
        synchronized (store) {
            try (Cursor cursor = db.query("thread", new String[]{"_id"}, "address = ?", new String[]{address}, null, null, null)) {
                if (cursor.moveToFirst()) {
                    return cursor.getLong(0);
                }
            }
            ContentValues values = new ContentValues();
            values.put("address", address);
            return db.insertOrThrow("thread", null, values);
        }
    }

    /** The address a conversation is with, or null for an unknown id. */
    public Address getAddress(long threadId) {
        try (Cursor cursor = store.getReadableDatabase().query("thread", new String[]{"address"}, "_id = ?",
                new String[]{String.valueOf(threadId)}, null, null, null)) {
            return cursor.moveToFirst() ? Address.fromAddress(context, cursor.getString(0)) : null;
        }
    }

    /**
     * The conversations that hold messages, the one with the newest message first, each with its
     * last message.
     */
    public List<MessageRecord> getConversationList() {
        List<MessageRecord> records = new ArrayList<>();
        try (Cursor cursor = store.getReadableDatabase().rawQuery(
                "SELECT t._id, t.address, m.type, m.body, m.date_received, m.expires_in, "
                        + "(SELECT COUNT(*) FROM message u WHERE u.thread_id = t._id AND u.read = 0) "
                        + "FROM thread t JOIN message m ON m._id = (SELECT _id FROM message WHERE thread_id = t._id "
                        + "ORDER BY date_received DESC, _id DESC LIMIT 1) ORDER BY m.date_received DESC, t._id DESC", null)) {
            while (cursor.moveToNext()) {
                Recipient recipient = Recipient.from(context, Address.fromAddress(context, cursor.getString(1)), false);
                records.add(new MessageRecord(cursor.getLong(0), recipient, cursor.getLong(2), cursor.getString(3),
                        cursor.getLong(4), cursor.getLong(5), cursor.getInt(6) == 0));
            }
        }
        return records;
    }
}
