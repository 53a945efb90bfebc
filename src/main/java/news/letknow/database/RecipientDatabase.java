/*
 * Stores one blocked flag per serialized address, written by setBlocked and read by isBlocked.
 */
package news.letknow.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The user's settings per recipient (table recipient): whether it is blocked.
 */
public class RecipientDatabase {

    private final MessageStore store;

    RecipientDatabase(MessageStore store) {
        this.store = store;
    }

    public boolean isBlocked(Address address) {
        try (Cursor cursor = store.getReadableDatabase().query("recipient", new String[]{"blocked"}, "address = ?",
                new String[]{address.serialize()}, null, null, null)) {
            // An address with no row counts as not blocked.
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        }
    }

    public void setBlocked(Address address, boolean blocked) {
        ContentValues values = new ContentValues();
        values.put("address", address.serialize());
        values.put("blocked", blocked ? 1 : 0);
        // Replacing on the address key keeps one row per recipient, so unblocking overwrites the
        // flag instead of deleting the row.
        store.getWritableDatabase().insertWithOnConflict("recipient", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
