/*
 * Writes and reads messages_links rows for SyncRecord objects. Inserts and deletes each run in
 * their own transaction and must not be called on the main thread. deleteMessage takes the
 * message's id and media flag and passes them to deleteMessageLink through a static helper. The
 * thread query returns a LiveData that re-runs MessagesByThreadCallable when the table changes.
 */
package news.letknow.room.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.lifecycle.LiveData;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.List;

import news.letknow.database.model.Message;
import news.letknow.room.entity.SyncRecord;

public final class MessagesDaoImpl implements MessagesDao {
    /**
     * Package-private so MessagesByThreadCallable can query through it.
     */
    final RoomDatabase database;
    private final EntityInsertionAdapter<SyncRecord> insertionAdapter;
    private final SharedSQLiteStatement deleteQuery;

    public MessagesDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new MessageLinkInsertionAdapter(this, database);
        this.deleteQuery = new MessageLinkDeleteQuery(this, database);
    }

    @Override
    public void insertMessage(SyncRecord model) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        try {
            this.insertionAdapter.insert(model);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public void deleteMessageLink(long messageId, boolean isMedia) {
        this.database.assertNotMainThread();
        // The statement is bound before beginTransaction() and handed back to deleteQuery in finally, so that
        // step runs even when executeUpdateDelete() throws.
        SupportSQLiteStatement stmt = this.deleteQuery.acquire();
        stmt.bindLong(1, messageId);
        // With messageId 42 and isMedia true, only rows with message_id 42 and is_media_message 1
        // are removed; rows with the same id and flag 0 stay.
        stmt.bindLong(2, isMedia ? 1L : 0L);
        this.database.beginTransaction();

        try {
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteQuery.release(stmt);
        }

    }

    @Override
    public LiveData<List<SyncRecord>> getMessagesByThread(long threadId) {
        // The thread id is bound once here; the statement is handed to the callable, which keeps
        // it for every refresh instead of releasing it now.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM messages_links WHERE thread_id = ?", 1);
        statement.bindLong(1, threadId);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"messages_links"}, false, new MessagesByThreadCallable(this, statement));
    }

    @Override
    public void deleteMessage(Message message) {
        MessagesDaoKt.deleteMessage(this, message);
    }
}
