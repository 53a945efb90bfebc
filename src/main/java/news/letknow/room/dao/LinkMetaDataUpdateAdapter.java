package news.letknow.room.dao;

import a.p.a.f_2;

import androidx.room.b_2;
import androidx.room.t;

import news.letknow.room.entity.ProfileCacheEntry;

class LinkMetaDataUpdateAdapter extends b_2<ProfileCacheEntry> {
    final LinkMetaDataDaoImpl dao;

    LinkMetaDataUpdateAdapter(LinkMetaDataDaoImpl dao, t __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String c() {
        // The row is chosen by link and SET writes the same link back, so an update never renames
        // an entry. With a null key, WHERE link = NULL matches nothing and no row changes.
        return "UPDATE OR REPLACE `links_meta_data` SET `link` = ?,`page_title` = ?,`preview_image_url` = ?,`next_sync_timestamp` = ? WHERE `link` = ?";
    }

    @Override
    public void a(f_2 stmt, ProfileCacheEntry value) {
        if (value.getKey() == null) {
            stmt.a(1);
        } else {
            stmt.a(1, value.getKey());
        }
        if (value.getLabel() == null) {
            stmt.a(2);
        } else {
            stmt.a(2, value.getLabel());
        }
        if (value.getPayload() == null) {
            stmt.a(3);
        } else {
            stmt.a(3, value.getPayload());
        }
        stmt.a(4, value.getExpiresAt());
        // WHERE `link` = ?
        if (value.getKey() == null) {
            stmt.a(5);
        } else {
            stmt.a(5, value.getKey());
        }
    }
}
