package news.letknow.room.dao;

import a.p.a.f_2;

import androidx.room.b_2;
import androidx.room.t;

import java.util.List;

import news.letknow.room.entity.ProfileDetails;
import news.letknow.room.converters.StringListConverter;

class PostDraftUpdateAdapter extends b_2<ProfileDetails> {
    final PostDraftDaoImpl dao;

    PostDraftUpdateAdapter(PostDraftDaoImpl dao, t __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String c() {
        // UPDATE OR REPLACE: if a SET value clashes with a unique key, SQLite deletes the other
        // row and does not fail.
        return "UPDATE OR REPLACE `post_draft` SET `id` = ?,`post_text` = ?,`post_title` = ?,`link` = ?,`video_url` = ?,`images_urls` = ?,`audio_url` = ?,`location_lat` = ?,`location_lng` = ?,`hash_tags` = ?,`publish_for_me` = ?,`posted_timestamp` = ? WHERE `id` = ?";
    }

    @Override
    public void a(f_2 stmt, ProfileDetails value) {
        // id is set to the same value the WHERE clause matches at index 13, so the row keeps its
        // id.
        stmt.a(1, value.getSequenceNumber());
        if (value.getTitle() == null) {
            stmt.a(2);
        } else {
            stmt.a(2, value.getTitle());
        }

        if (value.getSubtitle() == null) {
            stmt.a(3);
        } else {
            stmt.a(3, value.getSubtitle());
        }

        if (value.getSummary() == null) {
            stmt.a(4);
        } else {
            stmt.a(4, value.getSummary());
        }

        if (value.getWebsite() == null) {
            stmt.a(5);
        } else {
            stmt.a(5, value.getWebsite());
        }

        // Same column mapping and JSON encoding as the insertion adapter, so getLatest reads both
        // the same way.
        List<String> list = value.getTags();
        String json = StringListConverter.toJson(list);
        if (json == null) {
            stmt.a(6);
        } else {
            stmt.a(6, json);
        }

        if (value.getLocation() == null) {
            stmt.a(7);
        } else {
            stmt.a(7, value.getLocation());
        }

        stmt.a(8, value.getLatitude());
        stmt.a(9, value.getLongitude());
        list = value.getMembers();
        json = StringListConverter.toJson(list);
        if (json == null) {
            stmt.a(10);
        } else {
            stmt.a(10, json);
        }

        stmt.a(11, value.isVerified() ? 1L : 0L);
        stmt.a(12, value.getCreatedAt());
        // WHERE `id` = ?
        stmt.a(13, value.getSequenceNumber());
    }
}
