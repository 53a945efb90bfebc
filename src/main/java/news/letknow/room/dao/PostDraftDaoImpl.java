package news.letknow.room.dao;

import android.database.Cursor;

import a.p.a.f_2;

import androidx.room.B;
import androidx.room.b_2;
import androidx.room.c_2;
import androidx.room.t;
import androidx.room.w;
import androidx.room.b.a_2;

import java.util.List;

import news.letknow.room.entity.ProfileDetails;
import news.letknow.room.converters.StringListConverter;

public final class PostDraftDaoImpl implements PostDraftDao {
    private final t database;
    private final c_2<ProfileDetails> insertionAdapter;
    private final b_2<ProfileDetails> updateAdapter;
    private final B deleteAllQuery;

    public PostDraftDaoImpl(t database) {
        this.database = database;
        this.insertionAdapter = new PostDraftInsertionAdapter(this, database);
        this.updateAdapter = new PostDraftUpdateAdapter(this, database);
        this.deleteAllQuery = new PostDraftDeleteAllQuery(this, database);
    }

    @Override
    public void update(ProfileDetails draft) {
        this.database.b();
        this.database.c();

        try {
            this.updateAdapter.a(draft);
            this.database.m();
        } finally {
            this.database.e();
        }

    }

    @Override
    public long insert(ProfileDetails draft) {
        // The adapter's row id is returned only when m() and e() complete; an exception propagates
        // and no value is returned.
        this.database.b();
        this.database.c();

        long rowId;
        try {
            rowId = this.insertionAdapter.b(draft);
            this.database.m();
        } finally {
            this.database.e();
        }

        return rowId;
    }

    @Override
    public ProfileDetails getLatest() {
        // The highest id is taken as the latest; an empty table leaves the cursor empty and null
        // is returned.
        w statement = w.a("SELECT * FROM post_draft ORDER BY id DESC LIMIT 1", 0);
        this.database.b();
        Cursor cursor = androidx.room.b.b_2.a(this.database, statement, false);

        ProfileDetails _result;
        try {
            int cursorIndexOfId = a_2.a(cursor, "id");
            // Columns are read back with the insertion mapping: post_text to title, images_urls to
            // tags, hash_tags to members.
            int cursorIndexOfTitle = a_2.a(cursor, "post_text");
            int cursorIndexOfSubtitle = a_2.a(cursor, "post_title");
            int cursorIndexOfSummary = a_2.a(cursor, "link");
            int cursorIndexOfWebsite = a_2.a(cursor, "video_url");
            int cursorIndexOfTags = a_2.a(cursor, "images_urls");
            int cursorIndexOfLocation = a_2.a(cursor, "audio_url");
            int cursorIndexOfLatitude = a_2.a(cursor, "location_lat");
            int cursorIndexOfLongitude = a_2.a(cursor, "location_lng");
            int cursorIndexOfMembers = a_2.a(cursor, "hash_tags");
            int cursorIndexOfIsVerified = a_2.a(cursor, "publish_for_me");
            int cursorIndexOfCreatedAt = a_2.a(cursor, "posted_timestamp");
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
                // A NULL JSON column comes back as an empty list, not null.
                String json = cursor.getString(cursorIndexOfTags);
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
                // Any nonzero publish_for_me value counts as verified.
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
            cursor.close();
            // The statement is released after the cursor is closed, even when reading throws.
            statement.b();
        }

        return _result;
    }

    @Override
    public void deleteAll() {
        this.database.b();
        // The statement is taken before c() and handed back in finally, after e().
        f_2 stmt = this.deleteAllQuery.a();
        this.database.c();

        try {
            stmt.z();
            this.database.m();
        } finally {
            this.database.e();
            this.deleteAllQuery.a(stmt);
        }

    }
}
