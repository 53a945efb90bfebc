/*
 * Binds a ProfileCacheEntry into an UPDATE of the links_meta_data row whose link equals the
 * entry's key; OR REPLACE deletes any other row that the new values would collide with on a
 * uniqueness constraint.
 */
package news.letknow.room.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import news.letknow.room.entity.ProfileCacheEntry;

class LinkMetaDataUpdateAdapter extends EntityDeletionOrUpdateAdapter<ProfileCacheEntry> {
    final LinkMetaDataDaoImpl dao;

    LinkMetaDataUpdateAdapter(LinkMetaDataDaoImpl dao, RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "UPDATE OR REPLACE `links_meta_data` SET `link` = ?,`page_title` = ?,`preview_image_url` = ?,`next_sync_timestamp` = ? WHERE `link` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ProfileCacheEntry value) {
        if (value.getKey() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getKey());
        }
        if (value.getLabel() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getLabel());
        }
        if (value.getPayload() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getPayload());
        }
        stmt.bindLong(4, value.getExpiresAt());
        // WHERE `link` = ?
        if (value.getKey() == null) {
            // Slot 5 repeats the key, so the link column is rewritten with its own value and never
            // renamed; a null key makes the WHERE clause match no row, so nothing is updated.
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getKey());
        }
    }
}
