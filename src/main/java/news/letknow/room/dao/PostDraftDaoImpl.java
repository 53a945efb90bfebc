/*
 * Stores ProfileDetails objects as rows of post_draft. Writes go through an insertion adapter, an
 * update adapter and a shared delete-all statement, each wrapped in its own transaction off the
 * main thread. getProfile reads back only the row with the highest id, maps each column to a
 * setter and decodes the two JSON list columns with StringListConverter. The adapters and the
 * delete statement are created once in the constructor and reused for every call.
 */
package news.letknow.room.dao;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.List;

import news.letknow.room.entity.ProfileDetails;
import news.letknow.room.converters.StringListConverter;

public final class PostDraftDaoImpl implements PostDraftDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<ProfileDetails> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<ProfileDetails> updateAdapter;
    private final SharedSQLiteStatement deleteAllQuery;

    public PostDraftDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new PostDraftInsertionAdapter(this, database);
        this.updateAdapter = new PostDraftUpdateAdapter(this, database);
        // The delete-all statement is shared: deleteAll acquires it and must release it after each
        // use so later calls can reuse it.
        this.deleteAllQuery = new PostDraftDeleteAllQuery(this, database);
    }

    @Override
    public void update(ProfileDetails draft) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        try {
            // Only the row whose id equals the draft's sequence number is changed; if none
            // matches, the call changes nothing.
            this.updateAdapter.handle(draft);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    @Override
    public long insert(ProfileDetails draft) {
        // The adapter's row id is returned only when setTransactionSuccessful() and endTransaction() complete; an exception propagates
        // and no value is returned.
        this.database.assertNotMainThread();
        this.database.beginTransaction();

        long rowId;
        try {
            // The value is the SQLite row id of the row just written; the draft object itself is
            // not given this id.
            rowId = this.insertionAdapter.insertAndReturnId(draft);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

        return rowId;
    }

    @Override
    public ProfileDetails getProfile() {
        // Ordering by id descending with LIMIT 1 picks the draft with the highest id; an empty
        // table gives no row and the method returns null.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM post_draft ORDER BY id DESC LIMIT 1", 0);
        this.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.database, statement, false);

        ProfileDetails _result;
        try {
            // Columns map to differently named fields: post_text to title, post_title to subtitle,
            // link to summary, video_url to website, images_urls to tags, audio_url to location,
            // hash_tags to members, publish_for_me to verified, posted_timestamp to createdAt.
            int cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(cursor, "post_text");
            int cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(cursor, "post_title");
            int cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(cursor, "link");
            int cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(cursor, "video_url");
            int cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(cursor, "images_urls");
            int cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "audio_url");
            int cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "location_lat");
            int cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "location_lng");
            int cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(cursor, "hash_tags");
            int cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(cursor, "publish_for_me");
            int cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "posted_timestamp");
            if (cursor.moveToFirst()) {
                _result = new ProfileDetails();
                long id = cursor.getLong(cursorIndexOfId);
                _result.setSequenceNumber(id);
                String text = cursor.getString(cursorIndexOfTitle);
                _result.setTitle(text);
                text = cursor.getString(cursorIndexOfSubtitle);
                _result.setSubtitle(text);
                text = cursor.getString(cursorIndexOfSummary);
                _result.setSummary(text);
                text = cursor.getString(cursorIndexOfWebsite);
                _result.setWebsite(text);
                String json = cursor.getString(cursorIndexOfTags);
                // The list columns hold JSON text; a NULL column becomes an empty list rather than
                // null.
                List<String> list = StringListConverter.fromJson(json);
                _result.setTags(list);
                text = cursor.getString(cursorIndexOfLocation);
                _result.setLocation(text);
                double coordinate = cursor.getDouble(cursorIndexOfLatitude);
                _result.setLatitude(coordinate);
                coordinate = cursor.getDouble(cursorIndexOfLongitude);
                _result.setLongitude(coordinate);
                json = cursor.getString(cursorIndexOfMembers);
                list = StringListConverter.fromJson(json);
                _result.setMembers(list);
                int flag = cursor.getInt(cursorIndexOfIsVerified);
                boolean verified;
                // Any nonzero stored flag, for example 1 or 5, reads back as verified.
                if (flag != 0) {
                    verified = true;
                } else {
                    verified = false;
                }

                _result.setVerified(verified);
                long createdAt = cursor.getLong(cursorIndexOfCreatedAt);
                _result.setCreatedAt(createdAt);
            } else {
                _result = null;
            }
        } finally {
            // The cursor is closed and the pooled statement released even when a column lookup or
            // conversion throws.
            cursor.close();
            statement.release();
        }

        return _result;
    }

    @Override
    public void deleteAll() {
        this.database.assertNotMainThread();
        // The statement is taken before beginTransaction() and handed back in finally, after endTransaction().
        SupportSQLiteStatement stmt = this.deleteAllQuery.acquire();
        this.database.beginTransaction();

        try {
            // Removes every draft row; a later getProfile then returns null until something is
            // inserted.
            stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllQuery.release(stmt);
        }

    }
}
