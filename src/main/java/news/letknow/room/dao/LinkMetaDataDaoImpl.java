package news.letknow.room.dao;

import android.database.Cursor;

import androidx.room.b_2;
import androidx.room.c_2;
import androidx.room.t;
import androidx.room.w;
import androidx.room.b.a_2;

import java.util.ArrayList;
import java.util.List;

import news.letknow.room.entity.ProfileCacheEntry;

/**
 * Every write calls b() and then c(), with e() in finally so it runs even when the adapter throws;
 * m() is skipped in that case.
 */
public final class LinkMetaDataDaoImpl implements LinkMetaDataDao {
    private final t database;
    private final c_2<ProfileCacheEntry> insertionAdapter;
    private final b_2<ProfileCacheEntry> updateAdapter;

    public LinkMetaDataDaoImpl(t database) {
        this.database = database;
        this.insertionAdapter = new LinkMetaDataInsertionAdapter(this, database);
        this.updateAdapter = new LinkMetaDataUpdateAdapter(this, database);
    }

    @Override
    public void insert(ProfileCacheEntry entry) {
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
    public void update(ProfileCacheEntry entry) {
        this.database.b();
        this.database.c();

        try {
            this.updateAdapter.a(entry);
            this.database.m();
        } finally {
            this.database.e();
        }

    }

    @Override
    public List<ProfileCacheEntry> getDueBefore(long timestamp) {
        // The comparison is <=, so an entry whose next sync time equals the timestamp counts as
        // due.
        w _statement = w.a("SELECT * FROM links_meta_data WHERE next_sync_timestamp <= ?", 1);
        _statement.a(1, timestamp);
        this.database.b();
        Cursor _cursor = androidx.room.b.b_2.a(this.database, _statement, false);

        List<ProfileCacheEntry> _result;
        try {
            int _cursorIndexOfLink = a_2.a(_cursor, "link");
            int _cursorIndexOfLabel = a_2.a(_cursor, "page_title");
            int _cursorIndexOfPayload = a_2.a(_cursor, "preview_image_url");
            int _cursorIndexOfExpiresAt = a_2.a(_cursor, "next_sync_timestamp");
            // When nothing is due, the loop never runs and an empty list, not null, is returned.
            _result = new ArrayList<>(_cursor.getCount());

            while(_cursor.moveToNext()) {
                String _tmpKey = _cursor.getString(_cursorIndexOfLink);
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
            _cursor.close();
            // The statement is released only after the cursor is closed, and both happen even when
            // reading a row throws.
            _statement.b();
        }

        return _result;
    }

    @Override
    public ProfileCacheEntry getByLink(String link) {
        w _statement = w.a("SELECT * FROM links_meta_data WHERE link = ?", 1);
        // A null link binds NULL, and link = NULL is never true in SQL, so a null link always
        // yields null.
        if (link == null) {
            _statement.a(1);
        } else {
            _statement.a(1, link);
        }

        this.database.b();
        Cursor _cursor = androidx.room.b.b_2.a(this.database, _statement, false);

        ProfileCacheEntry _result;
        try {
            int _cursorIndexOfLink = a_2.a(_cursor, "link");
            int _cursorIndexOfLabel = a_2.a(_cursor, "page_title");
            int _cursorIndexOfPayload = a_2.a(_cursor, "preview_image_url");
            int _cursorIndexOfExpiresAt = a_2.a(_cursor, "next_sync_timestamp");
            // Only the first matching row is read; the result is null when the cursor is empty.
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
            _statement.b();
        }

        return _result;
    }

    @Override
    public List<ProfileCacheEntry> getDueNow() {
        return LinkMetaDataDaoKt.getDueNow(this);
    }
}
