/*
 * Binds a PostEntry into an INSERT OR REPLACE on shared_blogs_posts_info, so storing an entry that
 * conflicts with an existing row replaces it.
 */
package news.letknow.room.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import news.letknow.room.entity.PostEntry;

class SharedBlogPostInfoInsertionAdapter extends EntityInsertionAdapter<PostEntry> {
    final SharedBlogPostInfoDaoImpl dao;

    SharedBlogPostInfoInsertionAdapter(SharedBlogPostInfoDaoImpl dao, RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `shared_blogs_posts_info`(`type`,`id`,`response`,`next_sync_timestamp`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, PostEntry value) {
        // Kind, item id and expiry always bind as numbers; only the content can be NULL.
        stmt.bindLong(1, value.getKind());
        stmt.bindLong(2, value.getItemId());
        if (value.getContent() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getContent());
        }

        // The expiry goes to next_sync_timestamp, which getInfo reads back as the entry's expiry.
        stmt.bindLong(4, value.getExpiresAt());
    }
}
