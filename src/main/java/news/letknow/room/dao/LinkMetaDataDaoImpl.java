/*
 * Reads and writes rows of the links_meta_data table for ProfileCacheEntry objects. Writes go
 * through two adapters built in the constructor: insert replaces any conflicting row, and update
 * rewrites the row whose link matches the entry's key. Reads take a query from Room's statement
 * pool. They map the link, page_title, preview_image_url and next_sync_timestamp columns onto the
 * entry's key, label, payload and expiry, and return the statement to the pool afterwards.
 * getDueNow hands off to a helper that calls getDueBefore with the current time.
 */
package news.letknow.room.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import news.letknow.room.entity.ProfileCacheEntry;

/**
 * Every write calls assertNotMainThread() and then beginTransaction(), with endTransaction() in finally so it runs even when the adapter throws;
 * setTransactionSuccessful() is skipped in that case.
 */
public final class LinkMetaDataDaoImpl implements LinkMetaDataDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<ProfileCacheEntry> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<ProfileCacheEntry> updateAdapter;

    public LinkMetaDataDaoImpl(RoomDatabase database) {
        this.database = database;
        // Each adapter compiles its own SQL against the same database; both are created once and
        // reused for every write.
        this.insertionAdapter = new LinkMetaDataInsertionAdapter(this, database);
        this.updateAdapter = new LinkMetaDataUpdateAdapter(this, database);
    }

    @Override
    public void insert(ProfileCacheEntry entry) {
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
    public void update(ProfileCacheEntry entry) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        try {
            this.updateAdapter.handle(entry);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public List<ProfileCacheEntry> getDueBefore(long timestamp) {
        // The bound value is inclusive: with a timestamp of 1000, rows due at 999 or 1000 are
        // returned and a row due at 1001 is not.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM links_meta_data WHERE next_sync_timestamp <= ?", 1);
        _statement.bindLong(1, timestamp);
        this.database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);

        List<ProfileCacheEntry> _result;
        try {
            // Column indexes are looked up by name once per query; a missing column throws
            // IllegalArgumentException before any row is read.
            int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "page_title");
            int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_url");
            int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "next_sync_timestamp");
            // The list is sized from the row count; when no row is due it stays empty and is
            // returned rather than null.
            _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                String _tmpKey = _cursor.getString(_cursorIndexOfLink);
                // The key is the only constructor argument; the other columns are applied through
                // setters.
                ProfileCacheEntry _item = new ProfileCacheEntry(_tmpKey);
                String _tmpText = _cursor.getString(_cursorIndexOfLabel);
                _item.setLabel(_tmpText);
                _tmpText = _cursor.getString(_cursorIndexOfPayload);
                _item.setPayload(_tmpText);
                long _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
                _item.setExpiresAt(_tmpExpiresAt);
                _result.add(_item);
            }
        } finally {
            // The cursor is closed and the statement returned to the pool even if mapping a row
            // throws; the statement must not be used after release.
            _cursor.close();
            _statement.release();
        }

        return _result;
    }

    @Override
    public ProfileCacheEntry getByLink(String link) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM links_meta_data WHERE link = ?", 1);
        // A null link binds SQL NULL, and since link = NULL is never true, the lookup then finds
        // nothing and returns null.
        if (link == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, link);
        }

        this.database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);

        ProfileCacheEntry _result;
        try {
            int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
            int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "page_title");
            int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_image_url");
            int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "next_sync_timestamp");
            // Only the first matching row is read; any later rows are ignored.
            if (_cursor.moveToFirst()) {
                String _tmpKey = _cursor.getString(_cursorIndexOfLink);
                _result = new ProfileCacheEntry(_tmpKey);
                String _tmpText = _cursor.getString(_cursorIndexOfLabel);
                _result.setLabel(_tmpText);
                _tmpText = _cursor.getString(_cursorIndexOfPayload);
                _result.setPayload(_tmpText);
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

    @Override
    public List<ProfileCacheEntry> getDueNow() {
        // Same as getDueBefore(System.currentTimeMillis()), through the static helper.
        return LinkMetaDataDaoKt.getDueNow(this);
    }
}
