/*
 * Stores and fetches PostEntry rows in shared_blogs_posts_info, keyed by a type and an id. insert
 * runs the replacing insert adapter inside a transaction off the main thread. getInfo looks up one
 * row by both values and maps its columns back onto a PostEntry. The base class supplies
 * getBlogInfo and getPostInfo, which call getInfo with type 1 and type 2.
 */
package news.letknow.room.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import news.letknow.room.entity.PostEntry;

public final class SharedBlogPostInfoDaoImpl extends SharedBlogPostInfoDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<PostEntry> insertionAdapter;

    public SharedBlogPostInfoDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new SharedBlogPostInfoInsertionAdapter(this, database);
    }

    @Override
    public void insert(PostEntry entry) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        try {
            this.insertionAdapter.insert(entry);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public PostEntry getInfo(int type, long id) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM shared_blogs_posts_info WHERE type = ? AND id = ?", 2);
        // Both values must match: the same id stored under type 1 is not found when asking for
        // type 2.
        _statement.bindLong(1, type);
        _statement.bindLong(2, id);
        this.database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);

        PostEntry _result;
        try {
            int _cursorIndexOfKind = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "response");
            int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "next_sync_timestamp");
            // Only the first matching row is read, and no match returns null.
            if (_cursor.moveToFirst()) {
                int _tmpKind = _cursor.getInt(_cursorIndexOfKind);
                long _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
                // type and id go into the constructor; response and next_sync_timestamp are
                // applied as content and expiry through setters.
                _result = new PostEntry(_tmpKind, _tmpItemId);
                String _tmpContent = _cursor.getString(_cursorIndexOfContent);
                _result.setContent(_tmpContent);
                long _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
                _result.setExpiresAt(_tmpExpiresAt);
            } else {
                _result = null;
            }
        } finally {
            _cursor.close();
            _statement.release();
        }

        return _result;
    }
}
