/*
 * Runs the prepared messages_links query and turns every row into a SyncRecord. It is handed to a
 * LiveData built by MessagesDaoImpl, which calls it again whenever that table is invalidated. The
 * same bound statement is therefore executed many times, and only the cursor is closed after each
 * run.
 */
package news.letknow.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import news.letknow.room.entity.SyncRecord;

class MessagesByThreadCallable implements Callable<List<SyncRecord>> {
    final MessagesDaoImpl dao;
    /**
     * Already bound to a thread id; this callable keeps it across every call.
     */
    final RoomSQLiteQuery statement;

    MessagesByThreadCallable(MessagesDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // The query is reused on every refresh, so it is only released once this callable is collected.
    @Override
    protected void finalize() {
        statement.release();
    }

    @Override
    public List<SyncRecord> call() throws Exception {
        Cursor cursor = DBUtil.query(dao.database, statement, false);

        List<SyncRecord> result;
        try {
            // Columns are read by name into differently named setters: thread_id goes to
            // lastModified, message_id to createdAt, is_media_message to pinned,
            // received_timestamp to lastSyncedAt, sent_timestamp to serverVersion,
            // is_outgoing_message to deleted, and link to ownerPhone.
            int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(cursor, "thread_id");
            int cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
            int cursorIndexOfPinned = CursorUtil.getColumnIndexOrThrow(cursor, "is_media_message");
            int cursorIndexOfLastSyncedAt = CursorUtil.getColumnIndexOrThrow(cursor, "received_timestamp");
            int cursorIndexOfServerVersion = CursorUtil.getColumnIndexOrThrow(cursor, "sent_timestamp");
            int cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(cursor, "is_outgoing_message");
            int cursorIndexOfOwnerPhone = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            // An empty result yields an empty list, never null.
            result = new ArrayList<>(cursor.getCount());

            while(cursor.moveToNext()) {
                SyncRecord item = new SyncRecord();
                long recordKey = cursor.getLong(cursorIndexOfId);
                item.setRecordKey(recordKey);
                long value = cursor.getLong(cursorIndexOfLastModified);
                item.setLastModified(value);
                value = cursor.getLong(cursorIndexOfCreatedAt);
                item.setCreatedAt(value);
                int flag = cursor.getInt(cursorIndexOfPinned);
                // isOutgoing starts true and becomes false only when is_outgoing_message is 0, so
                // any nonzero value, such as 2, sets deleted to true.
                boolean isOutgoing = true;
                item.setPinned(flag != 0);
                value = cursor.getLong(cursorIndexOfLastSyncedAt);
                item.setLastSyncedAt(value);
                value = cursor.getLong(cursorIndexOfServerVersion);
                item.setServerVersion(value);
                if (cursor.getInt(cursorIndexOfDeleted) == 0) {
                    isOutgoing = false;
                }

                item.setDeleted(isOutgoing);
                String ownerPhone = cursor.getString(cursorIndexOfOwnerPhone);
                item.setOwnerPhone(ownerPhone);
                result.add(item);
            }
        } finally {
            cursor.close();
        }

        return result;
    }
}
