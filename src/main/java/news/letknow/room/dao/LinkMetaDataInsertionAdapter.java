package news.letknow.room.dao;

import a.p.a.f_2;

import androidx.room.c_2;
import androidx.room.t;

import news.letknow.room.entity.ProfileCacheEntry;

class LinkMetaDataInsertionAdapter extends c_2<ProfileCacheEntry> {
    final LinkMetaDataDaoImpl dao;

    LinkMetaDataInsertionAdapter(LinkMetaDataDaoImpl dao, t __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String c() {
        // INSERT OR REPLACE: a stored row clashing on a unique key is replaced by this one, not
        // duplicated.
        return "INSERT OR REPLACE INTO `links_meta_data`(`link`,`page_title`,`preview_image_url`,`next_sync_timestamp`) VALUES (?,?,?,?)";
    }

    @Override
    public void a(f_2 stmt, ProfileCacheEntry value) {
        // Binding order follows the column list: key to link, label to page_title, payload to
        // preview_image_url; nulls bind as SQL NULL.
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
        // expiresAt is stored as next_sync_timestamp, the column getDueBefore compares against.
        stmt.a(4, value.getExpiresAt());
    }
}
