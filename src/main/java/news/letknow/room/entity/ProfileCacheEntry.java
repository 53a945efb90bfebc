/*
 * Holds a label and payload under a fixed key, with an expiry that applyUpdate resets each time it
 * copies new values in.
 */
package news.letknow.room.entity;

import java.util.concurrent.TimeUnit;

import news.letknow.util.CacheUtils;

public class ProfileCacheEntry {
    // Entries expire four hours after an update.
    private static final long EXPIRY_MILLIS = TimeUnit.HOURS.toMillis(4);
    private String label;
    private String payload;
    /**
     * Epoch milliseconds; 0 until set or updated.
     */
    private long expiresAt;
    private final String key;

    public ProfileCacheEntry(String key) {
        this.key = key;
    }

    private void refreshExpiry() {
        setExpiresAt(System.currentTimeMillis() + EXPIRY_MILLIS);
    }

    public String getKey() {
        return this.key;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public String getLabel() {
        return this.label;
    }

    public String getPayload() {
        return this.payload;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getExpiresAt() {
        return this.expiresAt;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    /**
     * Copies both values from the update and sets the expiry to now plus 14,400,000 ms; the plain
     * setters leave the expiry untouched.
     */
    public final void applyUpdate(CacheUtils.CacheUpdate update) {
        setLabel(update.getLabel());
        setPayload(update.getPayload());
        refreshExpiry();
    }
}
