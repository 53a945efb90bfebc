/*
 * Shared DELETE statement with no placeholders that empties post_draft; deleteAll acquires it,
 * runs it and releases it.
 */
package news.letknow.room.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

class PostDraftDeleteAllQuery extends SharedSQLiteStatement {
    final PostDraftDaoImpl dao;

    PostDraftDeleteAllQuery(PostDraftDaoImpl dao, RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM post_draft";
    }
}
