/*
 * List item built from a Message plus a phone string, with ordering delegated to RecordComparator
 * through both compareWith and compareTo. getTimestamp exposes serverVersion, which holds the
 * date-sent value when built from a message. The no-arg constructor leaves every long at 0, both
 * booleans false and ownerPhone null for setters to fill.
 */
package news.letknow.room.entity;

import news.letknow.database.model.Message;
import news.letknow.lists.model.items.ListItem;
import news.letknow.lists.model.items.RecordComparator;

public class SyncRecord implements ListItem {
    private long recordKey;
    private long lastModified;
    private long createdAt;
    private boolean pinned;
    private long lastSyncedAt;
    private long serverVersion;
    private boolean deleted;
    private String ownerPhone;

    public SyncRecord() {
    }

    public long getRecordKey() {
        return this.recordKey;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public long getLastSyncedAt() {
        return this.lastSyncedAt;
    }

    public void setLastModified(long lastModified) {
        this.lastModified = lastModified;
    }

    public long getLastModified() {
        return this.lastModified;
    }

    public boolean isPinned() {
        return this.pinned;
    }

    /**
     * The list timestamp comes from serverVersion, so setServerVersion changes it directly.
     */
    @Override
    public long getTimestamp() {
        return getServerVersion();
    }

    public boolean isDeleted() {
        return this.deleted;
    }

    /**
     * Maps thread id to lastModified, message id to createdAt, media flag to pinned, date received
     * to lastSyncedAt, date sent to serverVersion and outgoing flag to deleted. recordKey is not
     * set and stays 0.
     */
    public SyncRecord(Message message, String ownerPhone) {
        this.lastModified = message.getThreadId();
        this.createdAt = message.getMessageId();
        this.pinned = message.isMediaMessage();
        this.lastSyncedAt = message.getDateReceived();
        this.serverVersion = message.getDateSent();
        this.deleted = message.isOutgoing();
        this.ownerPhone = ownerPhone;
    }

    public void setRecordKey(long recordKey) {
        this.recordKey = recordKey;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setLastSyncedAt(long lastSyncedAt) {
        this.lastSyncedAt = lastSyncedAt;
    }

    public void setServerVersion(long serverVersion) {
        this.serverVersion = serverVersion;
    }

    public long getServerVersion() {
        return this.serverVersion;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public String getOwnerPhone() {
        return this.ownerPhone;
    }

    /**
     * The link found in the message (column link), the value kept as ownerPhone.
     */
    public String getUrl() {
        return getOwnerPhone();
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    @Override
    public int compareWith(ListItem other) {
        return RecordComparator.compare(this, other);
    }

    /**
     * Same comparison as compareWith, for callers using the Comparable form with an arbitrary
     * object.
     */
    @Override
    public int compareTo(Object obj) {
        return RecordComparator.compare(this, obj);
    }
}
