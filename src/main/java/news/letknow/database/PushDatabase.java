/*
 * Keeps received envelopes in table push until they are handled. Envelopes are read back by the
 * row id that insert returns and removed with delete. insert and get map the same seven fields, so
 * a stored envelope comes back with the same type, source, device, relay, timestamp and both
 * payloads.
 */
package news.letknow.database;

import android.content.ContentValues;
import android.database.Cursor;

import org.whispersystems.signalservice.api.messages.SignalServiceEnvelope;

/**
 * Received envelopes waiting to be decrypted (table push).
 */
public class PushDatabase {

    private final MessageStore store;

    PushDatabase(MessageStore store) {
        this.store = store;
    }

    public long insert(SignalServiceEnvelope envelope) {
        ContentValues values = new ContentValues();
        values.put("type", envelope.getType());
        values.put("source", envelope.getSource());
        values.put("device_id", envelope.getSourceDevice());
        values.put("relay", envelope.getRelay());
        // Both payloads are optional. An envelope without one stores NULL, which getBlob reads
        // back as null.
        values.put("legacy_msg", envelope.hasLegacyMessage() ? envelope.getLegacyMessage() : null);
        values.put("content", envelope.hasContent() ? envelope.getContent() : null);
        values.put("timestamp", envelope.getTimestamp());
        // Returns the new row id, which is the key for get and delete. A failed insert throws
        // instead of returning -1.
        return store.getWritableDatabase().insertOrThrow("push", null, values);
    }

    /** The stored envelope, or null for an unknown id. */
    public SignalServiceEnvelope get(long id) {
        try (Cursor cursor = store.getReadableDatabase().query("push", null, "_id = ?",
                new String[]{String.valueOf(id)}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // The constructor's argument order differs from the column order in insert: the
            // timestamp comes before the two payloads.
            return new SignalServiceEnvelope(cursor.getInt(cursor.getColumnIndexOrThrow("type")),
                    cursor.getString(cursor.getColumnIndexOrThrow("source")),
                    cursor.getInt(cursor.getColumnIndexOrThrow("device_id")),
                    cursor.getString(cursor.getColumnIndexOrThrow("relay")),
                    cursor.getLong(cursor.getColumnIndexOrThrow("timestamp")),
                    cursor.getBlob(cursor.getColumnIndexOrThrow("legacy_msg")),
                    cursor.getBlob(cursor.getColumnIndexOrThrow("content")));
        }
    }

    public void delete(long id) {
        // Deleting an unknown id changes nothing.
        store.getWritableDatabase().delete("push", "_id = ?", new String[]{String.valueOf(id)});
    }
}
