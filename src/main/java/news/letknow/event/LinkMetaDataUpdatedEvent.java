package news.letknow.event;

import news.letknow.room.entity.ProfileCacheEntry;

/**
 * Posted on the default EventBus when the stored metadata (title, preview) of a link has changed.
 */
public class LinkMetaDataUpdatedEvent {

    private final ProfileCacheEntry metaData;

    public LinkMetaDataUpdatedEvent(ProfileCacheEntry metaData) {
        this.metaData = metaData;
    }

    public ProfileCacheEntry getMetaData() {
        return metaData;
    }
}
