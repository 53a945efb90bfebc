/*
 * Shared, reusable DELETE statement that removes messages_links rows for one message id and media
 * flag; callers bind both placeholders and then release it.
 */
package news.letknow.room.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class MessageLinkDeleteQuery extends SharedSQLiteStatement {
    final MessagesDaoImpl dao;

    MessageLinkDeleteQuery(MessagesDaoImpl dao, RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM messages_links WHERE message_id = ? AND is_media_message = ?";
    }
}
