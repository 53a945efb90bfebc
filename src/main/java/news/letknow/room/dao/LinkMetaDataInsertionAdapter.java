/*
 * Binds a ProfileCacheEntry into an INSERT OR REPLACE on links_meta_data, so inserting an entry
 * that conflicts with an existing row replaces that row instead of failing.
 */
package news.letknow.room.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import news.letknow.room.entity.ProfileCacheEntry;

class LinkMetaDataInsertionAdapter extends EntityInsertionAdapter<ProfileCacheEntry> {
    final LinkMetaDataDaoImpl dao;

    LinkMetaDataInsertionAdapter(LinkMetaDataDaoImpl dao, RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `links_meta_data`(`link`,`page_title`,`preview_image_url`,`next_sync_timestamp`) VALUES (?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, ProfileCacheEntry value) {
        // Placeholders follow the column list: key, label and payload bind as NULL when absent,
        // and the expiry time is always bound as a long in slot 4.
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
    }
}
