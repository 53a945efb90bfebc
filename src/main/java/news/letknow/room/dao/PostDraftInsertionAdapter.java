/*
 * Binds a ProfileDetails into an INSERT OR REPLACE on post_draft, writing twelve columns in the
 * order of the placeholders. A row that conflicts with an existing one replaces it. The two string
 * lists are stored as JSON text produced by StringListConverter.
 */
package news.letknow.room.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import java.util.List;

import news.letknow.room.entity.ProfileDetails;
import news.letknow.room.converters.StringListConverter;

class PostDraftInsertionAdapter extends EntityInsertionAdapter<ProfileDetails> {
    final PostDraftDaoImpl dao;

    PostDraftInsertionAdapter(PostDraftDaoImpl dao, RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) writes NULL rather than 0 into id when the sequence number is 0.
        return "INSERT OR REPLACE INTO `post_draft`(`id`,`post_text`,`post_title`,`link`,`video_url`,`images_urls`,`audio_url`,`location_lat`,`location_lng`,`hash_tags`,`publish_for_me`,`posted_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ProfileDetails value) {
        // Slot numbers must stay in step with the column list; adding a column means renumbering
        // every later bind.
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
        // The tags list is serialized to JSON before binding; a list of two strings, for example,
        // becomes JSON array text with two entries.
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

        // verified is stored as 1 or 0, and getProfile reads any nonzero value back as true.
        stmt.bindLong(11, value.isVerified() ? 1L : 0L);
        stmt.bindLong(12, value.getCreatedAt());
    }
}
