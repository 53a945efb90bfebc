/*
 * Binds a ProfileDetails into an UPDATE of the post_draft row whose id equals its sequence number,
 * rewriting all twelve columns, including id, with the object's values. OR REPLACE removes any
 * other row that the new values would collide with on a uniqueness constraint.
 */
package news.letknow.room.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import java.util.List;

import news.letknow.room.entity.ProfileDetails;
import news.letknow.room.converters.StringListConverter;

class PostDraftUpdateAdapter extends EntityDeletionOrUpdateAdapter<ProfileDetails> {
    final PostDraftDaoImpl dao;

    PostDraftUpdateAdapter(PostDraftDaoImpl dao, RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "UPDATE OR REPLACE `post_draft` SET `id` = ?,`post_text` = ?,`post_title` = ?,`link` = ?,`video_url` = ?,`images_urls` = ?,`audio_url` = ?,`location_lat` = ?,`location_lng` = ?,`hash_tags` = ?,`publish_for_me` = ?,`posted_timestamp` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ProfileDetails value) {
        // Slots 1 and 13 both take the sequence number, so the id column never changes through
        // this statement.
        stmt.bindLong(1, value.getSequenceNumber());
        if (value.getTitle() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getTitle());
        }

        if (value.getSubtitle() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getSubtitle());
        }

        if (value.getSummary() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getSummary());
        }

        if (value.getWebsite() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getWebsite());
        }

        List<String> list = value.getTags();
        // Both list fields go through the same JSON conversion as the insert, so rows written by
        // either adapter read back the same way.
        String json = StringListConverter.toJson(list);
        if (json == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, json);
        }

        if (value.getLocation() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindString(7, value.getLocation());
        }

        stmt.bindDouble(8, value.getLatitude());
        stmt.bindDouble(9, value.getLongitude());
        list = value.getMembers();
        json = StringListConverter.toJson(list);
        if (json == null) {
            stmt.bindNull(10);
        } else {
            stmt.bindString(10, json);
        }

        // The flag uses the same 1/0 encoding as the insert adapter.
        stmt.bindLong(11, value.isVerified() ? 1L : 0L);
        // posted_timestamp is written as the object holds it, so an update does not refresh it by
        // itself.
        stmt.bindLong(12, value.getCreatedAt());
        // WHERE `id` = ?
        stmt.bindLong(13, value.getSequenceNumber());
    }
}
