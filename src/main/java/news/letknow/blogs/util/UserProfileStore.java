/*
 * Persists a single draft record in the local app database and reports whether it holds any
 * content. Each setter reads the one stored profile row, then inserts a new row when none exists
 * or updates the existing one. The first write creates the row, and later writes change one field
 * while keeping the others. clearDraft deletes every row, after which hasDraft returns false and
 * the next setter starts a fresh record. Setter names do not match the entity fields they write,
 * so check the mapping before reading a field elsewhere.
 */
package news.letknow.blogs.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import news.letknow.room.AppDatabase;
import news.letknow.room.entity.ProfileDetails;

/**
 * Static utility class used for storing and persisting the draft of the post being written
 */
public final class UserProfileStore {

    private UserProfileStore() {
    }

    /**
     * Stores the path in the entity's location field. On the first write, the new row has only
     * this field set.
     */
    public static void setAudioPath(Context applicationContext, String path) {
        ProfileDetails profile = AppDatabase.getDatabase(applicationContext).profileDao().getProfile();
        if (profile == null) {
            profile = new  ProfileDetails();
            profile.setLocation(path);
            AppDatabase.getDatabase(applicationContext).profileDao().insert(profile);
        } else {
            profile.setLocation(path);
            AppDatabase.getDatabase(applicationContext).profileDao().update(profile);
        }
    }

    /**
     * Reads the row once and returns false when none exists. Only the fields written by the
     * setters for text, audio path, title, location, video path, audio URL, tags and images are
     * checked, so the timestamp and published flag alone never make a draft.
     */
    public static boolean hasDraft(Context applicationContext) {
        ProfileDetails profile = AppDatabase.getDatabase(applicationContext).profileDao().getProfile();

        if (profile == null) {
            return false;
        } else {
            // Text and audio path count only when non-empty, but title, video path and audio URL
            // count once non-null, even if empty. A coordinate of exactly 0.0 is read as unset, so
            // a location at latitude 0 and longitude 0 does not count.
            return !TextUtils.isEmpty(profile.getTitle()) ||
                    !TextUtils.isEmpty(profile.getLocation()) ||
                    profile.getSubtitle() != null ||
                    profile.getLatitude() != 0.0 ||
                    profile.getLongitude() != 0.0 ||
                    profile.getWebsite() != null ||
                    profile.getSummary() != null ||
                    (profile.getMembers() != null && !profile.getMembers().isEmpty()) ||
                    (profile.getTags() != null && !profile.getTags().isEmpty());
        }
    }

    /**
     * Text goes into the title field, which hasDraft counts only when it is non-empty.
     */
    public static void setText(Context applicationContext, String text) {
        ProfileDetails profile = AppDatabase.getDatabase(applicationContext).profileDao().getProfile();
        if (profile == null) {
            profile = new ProfileDetails();
            profile.setTitle(text);
            AppDatabase.getDatabase(applicationContext).profileDao().insert(profile);
        } else {
            profile.setTitle(text);
            AppDatabase.getDatabase(applicationContext).profileDao().update(profile);
        }
    }


    /**
     * The title goes into the subtitle field, so an empty string still counts as draft content.
     */
    public static void setTitle(Context applicationContext, String title) {
        ProfileDetails profile = AppDatabase.getDatabase(applicationContext).profileDao().getProfile();
        if (profile == null) {
            profile = new ProfileDetails();
            profile.setSubtitle(title);
            AppDatabase.getDatabase(applicationContext).profileDao().insert(profile);
        } else {
            profile.setSubtitle(title);
            AppDatabase.getDatabase(applicationContext).profileDao().update(profile);
        }
    }

    /**
     * The video path is kept in the website field.
     */
    public static void setVideoPath(Context applicationContext, String path) {
        ProfileDetails profile = AppDatabase.getDatabase(applicationContext).profileDao().getProfile();
        if (profile == null) {
            profile = new ProfileDetails();
            profile.setWebsite(path);
            AppDatabase.getDatabase(applicationContext).profileDao().insert(profile);
        } else {
            profile.setWebsite(path);
            AppDatabase.getDatabase(applicationContext).profileDao().update(profile);
        }
    }

    /**
     * Tags are kept in the members field, and passing null or an empty list makes them stop
     * counting toward a draft.
     */
    public static void setTags(Context applicationContext, List<String> tags) {
        ProfileDetails profile = AppDatabase.getDatabase(applicationContext).profileDao().getProfile();
        if (profile == null) {
            profile = new ProfileDetails();
            profile.setMembers(tags);
            AppDatabase.getDatabase(applicationContext).profileDao().insert(profile);
        } else {
            profile.setMembers(tags);
            AppDatabase.getDatabase(applicationContext).profileDao().update(profile);
        }
    }

    /**
     * Image URIs are stored as strings in the tags field, in the given order. A null element in
     * the list throws a NullPointerException before anything is written.
     */
    public static void setImageUris(Context applicationContext, List<Uri> uris) {
        ProfileDetails profile = AppDatabase.getDatabase(applicationContext).profileDao().getProfile();
        // A null list stores null and an empty list stores an empty list; hasDraft treats
        // both as no images.
        List<String> uriStrings = null;
        if(uris!=null){
            uriStrings = new ArrayList<>();
            for (Uri uri : uris) {
                uriStrings.add(uri.toString());
            }
        }
        if (profile == null) {
            profile = new ProfileDetails();
            profile.setTags(uriStrings);
            AppDatabase.getDatabase(applicationContext).profileDao().insert(profile);
        } else {
            profile.setTags(uriStrings);
            AppDatabase.getDatabase(applicationContext).profileDao().update(profile);
        }
    }

    /**
     * Both coordinates are written together. Short of clearDraft, calling with 0.0 and 0.0 is the
     * only way to make the location stop counting.
     */
    public static void setLocation(Context applicationContext, double latitude, double longitude) {
        ProfileDetails profile = AppDatabase.getDatabase(applicationContext).profileDao().getProfile();
        if (profile == null) {
            profile = new ProfileDetails();
            profile.setLatitude(latitude);
            profile.setLongitude(longitude);
            AppDatabase.getDatabase(applicationContext).profileDao().insert(profile);
        } else {
            profile.setLatitude(latitude);
            profile.setLongitude(longitude);
            AppDatabase.getDatabase(applicationContext).profileDao().update(profile);
        }
    }

    /**
     * The audio URL is kept in the summary field.
     */
    public static void setAudioUrl(Context applicationContext, String url) {
        ProfileDetails profile = AppDatabase.getDatabase(applicationContext).profileDao().getProfile();
        if (profile == null) {
            profile = new ProfileDetails();
            profile.setSummary(url);
            AppDatabase.getDatabase(applicationContext).profileDao().insert(profile);
        } else {
            profile.setSummary(url);
            AppDatabase.getDatabase(applicationContext).profileDao().update(profile);
        }
    }

    /**
     * Writes the creation time, which hasDraft ignores, so a row holding only a timestamp is not a
     * draft.
     */
    public static void setTimestamp(Context applicationContext, long timestamp) {
        ProfileDetails profile = AppDatabase.getDatabase(applicationContext).profileDao().getProfile();
        if (profile == null) {
            profile = new  ProfileDetails();
            profile.setCreatedAt(timestamp);
            AppDatabase.getDatabase(applicationContext).profileDao().insert(profile);
        } else {
            profile.setCreatedAt(timestamp);
            AppDatabase.getDatabase(applicationContext).profileDao().update(profile);
        }
    }

    /**
     * The flag is kept in the verified field and, like the timestamp, does not affect hasDraft.
     */
    public static void setPublished(Context applicationContext, boolean isPublished){
        ProfileDetails blog = AppDatabase.getDatabase(applicationContext).profileDao().getProfile();
        if (blog == null) {
            blog = new ProfileDetails();
            blog.setVerified(isPublished);
            AppDatabase.getDatabase(applicationContext).profileDao().insert(blog);
        } else {
            blog.setVerified(isPublished);
            AppDatabase.getDatabase(applicationContext).profileDao().update(blog);
        }
    }

    public static void clearDraft(Context applicationContext) {
        // Removes every stored row rather than resetting fields, so no partial draft survives.
        AppDatabase.getDatabase(applicationContext).profileDao().deleteAll();
    }
}
