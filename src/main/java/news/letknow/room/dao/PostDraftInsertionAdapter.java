package news.letknow.room.dao;

import a.p.a.f_2;

import androidx.room.c_2;
import androidx.room.t;

import java.util.List;

import news.letknow.room.entity.ProfileDetails;
import news.letknow.room.converters.StringListConverter;

class PostDraftInsertionAdapter extends c_2<ProfileDetails> {
    final PostDraftDaoImpl dao;

    PostDraftInsertionAdapter(PostDraftDaoImpl dao, t __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String c() {
        // An id of 0 is bound as NULL through nullif, so id 0 is never stored.
        return "INSERT OR REPLACE INTO `post_draft`(`id`,`post_text`,`post_title`,`link`,`video_url`,`images_urls`,`audio_url`,`location_lat`,`location_lng`,`hash_tags`,`publish_for_me`,`posted_timestamp`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void a(f_2 stmt, ProfileDetails value) {
        // Column mapping: title to post_text, subtitle to post_title, summary to link, website to
        // video_url, location to audio_url.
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

        // Tags are stored as JSON text in images_urls and members in hash_tags; a null JSON result
        // binds NULL.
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

        // publish_for_me holds 1 or 0, taken from isVerified.
        stmt.a(11, value.isVerified() ? 1L : 0L);
        stmt.a(12, value.getCreatedAt());
    }
}
