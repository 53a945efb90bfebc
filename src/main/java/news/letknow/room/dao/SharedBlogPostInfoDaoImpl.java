package news.letknow.room.dao;

import android.database.Cursor;

import androidx.room.c_2;
import androidx.room.t;
import androidx.room.w;
import androidx.room.b.a_2;
import androidx.room.b.b_2;

import news.letknow.room.entity.PostEntry;

public final class SharedBlogPostInfoDaoImpl extends SharedBlogPostInfoDao {
    private final t database;
    private final c_2<PostEntry> insertionAdapter;

    public SharedBlogPostInfoDaoImpl(t database) {
        this.database = database;
        this.insertionAdapter = new SharedBlogPostInfoInsertionAdapter(this, database);
    }

    @Override
    public void insert(PostEntry entry) {
        this.database.b();
        this.database.c();

        try {
            this.insertionAdapter.a(entry);
            this.database.m();
        } finally {
            this.database.e();
        }

    }

    @Override
    public PostEntry getInfo(int type, long id) {
        // Matches on both type and id, so equal ids of different types stay separate rows.
        w _statement = w.a("SELECT * FROM shared_blogs_posts_info WHERE type = ? AND id = ?", 2);
        _statement.a(1, type);
        _statement.a(2, id);
        this.database.b();
        Cursor _cursor = b_2.a(this.database, _statement, false);

        PostEntry _result;
        try {
            int _cursorIndexOfKind = a_2.a(_cursor, "type");
            int _cursorIndexOfItemId = a_2.a(_cursor, "id");
            int _cursorIndexOfContent = a_2.a(_cursor, "response");
            int _cursorIndexOfExpiresAt = a_2.a(_cursor, "next_sync_timestamp");
            // Only the first row is read; the result is null when nothing matches.
            if (_cursor.moveToFirst()) {
                int _tmpKind = _cursor.getInt(_cursorIndexOfKind);
                long _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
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
            _statement.b();
        }

        return _result;
    }
}
