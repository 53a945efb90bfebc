/*
 * Plain data holder for profile details, with getters and setters and no checks or conversions.
 * Unset fields keep Java defaults: null for text and lists, 0 for numbers, false for verified.
 */
package news.letknow.room.entity;

import java.util.List;

public class ProfileDetails {
    /**
     * A plain long; this class enforces no ordering or uniqueness on it.
     */
    private long sequenceNumber;
    private String title;
    private String subtitle;
    private String summary;
    private String website;
    /**
     * Setters store the given list itself, so changes made through the caller's reference show up
     * here too.
     */
    private List<String> tags;
    private String location;
    /**
     * Latitude and longitude default to 0.0, so an unset position reads the same as the point 0,0.
     */
    private double latitude;
    private double longitude;
    private List<String> members;
    private boolean verified;
    /**
     * Stored as given, with no unit conversion applied here.
     */
    private long createdAt;

    public void setSequenceNumber(long sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public void setSummary(String str) {
        this.summary = str;
    }

    public long getSequenceNumber() {
        return this.sequenceNumber;
    }

    public void setSubtitle(String str) {
        this.subtitle = str;
    }

    public void setWebsite(String str) {
        this.website = str;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public String getSummary() {
        return this.summary;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public long getCreatedAt() {
        return this.createdAt;
    }

    public String getTitle() {
        return this.title;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public String getWebsite() {
        return this.website;
    }

    public boolean isVerified() {
        return this.verified;
    }

    public String getLocation() {
        return this.location;
    }

    public void setTags(List<String> list) {
        this.tags = list;
    }

    public void setTitle(String str) {
        this.title = str;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public List<String> getMembers() {
        return this.members;
    }

    public void setMembers(List<String> list) {
        this.members = list;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setLocation(String str) {
        this.location = str;
    }

    public double getLatitude() {
        return this.latitude;
    }
}
