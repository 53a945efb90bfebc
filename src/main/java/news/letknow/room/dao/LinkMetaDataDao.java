/*
 * Data access for cached link entries keyed by link: insert, update, lookup by link, and lookup of
 * entries whose sync time has come.
 */
package news.letknow.room.dao;

import java.util.List;

import news.letknow.room.entity.ProfileCacheEntry;

public interface LinkMetaDataDao {
    void insert(ProfileCacheEntry entry);

    void update(ProfileCacheEntry entry);

    List<ProfileCacheEntry> getDueBefore(long timestamp);

    ProfileCacheEntry getByLink(String link);

    List<ProfileCacheEntry> getDueNow();
}
