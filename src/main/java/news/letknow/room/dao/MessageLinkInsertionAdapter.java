/*
 * Binds a SyncRecord into an INSERT OR REPLACE on messages_links, mapping its fields onto the
 * columns in placeholder order.
 */
package news.letknow.room.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import news.letknow.room.entity.SyncRecord;

class MessageLinkInsertionAdapter extends EntityInsertionAdapter<SyncRecord> {
    final MessagesDaoImpl dao;

    MessageLinkInsertionAdapter(MessagesDaoImpl dao, RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) stores a record key of 0 as NULL in the id column instead of the literal 0.
        return "INSERT OR REPLACE INTO `messages_links`(`id`,`thread_id`,`message_id`,`is_media_message`,`received_timestamp`,`sent_timestamp`,`is_outgoing_message`,`link`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, SyncRecord value) {
        stmt.bindLong(1, value.getRecordKey());
        stmt.bindLong(2, value.getLastModified());
        stmt.bindLong(3, value.getCreatedAt());
        // Booleans are stored as integers: true binds 1, false binds 0.
        stmt.bindLong(4, value.isPinned() ? 1L : 0L);
        stmt.bindLong(5, value.getLastSyncedAt());
        stmt.bindLong(6, value.getServerVersion());
        stmt.bindLong(7, value.isDeleted() ? 1L : 0L);
        // The owner phone is the only nullable binding and goes into the link column.
        if (value.getOwnerPhone() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getOwnerPhone());
        }
    }
}
