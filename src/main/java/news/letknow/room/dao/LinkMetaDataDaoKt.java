package news.letknow.room.dao;

import java.util.List;

import news.letknow.room.entity.ProfileCacheEntry;

public final class LinkMetaDataDaoKt {
    // Entries whose next sync time has already been reached.
    public static List<ProfileCacheEntry> getDueNow(LinkMetaDataDao dao) {
        return dao.getDueBefore(System.currentTimeMillis());
    }
}
