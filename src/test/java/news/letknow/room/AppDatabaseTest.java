/*
 * Tests the app's Room database on its file letknow.db. The first test writes a post draft through
 * the static UserProfileStore setters and reads it back through the profile DAO, whose
 * ProfileDetails getters hold the draft fields under other names. The second writes a version-1
 * file by hand and lets AppDatabase.getInstance open, and so migrate, it. The third swaps the
 * architecture-components task executor for one that runs every task at once on the calling
 * thread, so a LiveData query reports an insert synchronously. count runs a raw COUNT(*) through
 * the same database instance.
 */
package news.letknow.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import news.letknow.blogs.util.UserProfileStore;
import news.letknow.room.entity.ProfileDetails;
import news.letknow.room.entity.UserProfile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Room database on its file under Robolectric's native SQLite: the post draft, the migration
 * chain and LiveData invalidation.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * Every database path and DAO call below resolves through this context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void draftSavedThroughUserProfileStoreComesBackFieldForField() {
        // The calls PostCreateFragment and PostSettingsFragment make while a post is composed.
        UserProfileStore.setTitle(context, "Title");
        UserProfileStore.setText(context, "Text of the post");
        UserProfileStore.setImageUris(context, Collections.singletonList(Uri.parse("content://media/images/7")));
        UserProfileStore.setVideoPath(context, "/storage/video.mp4");
        UserProfileStore.setLocation(context, 50.45, 30.52);
        UserProfileStore.setAudioPath(context, "/storage/voice.m4a");
        UserProfileStore.setAudioUrl(context, "https://example.org/song.mp3");
        UserProfileStore.setTags(context, Arrays.asList("news", "kyiv"));
        UserProfileStore.setPublished(context, true);
        UserProfileStore.setTimestamp(context, 4102444800000L);

        // The file exists after the setters, and ten setter calls still leave one post_draft row:
        // the draft is a single row that each setter updates.
        assertTrue(context.getDatabasePath("letknow.db").exists());
        assertEquals(1, count("post_draft"));
        assertTrue(UserProfileStore.hasDraft(context));
        // Read the way PostComposeViewModel loads a draft.
        ProfileDetails details = AppDatabase.getInstance(context).profileDao().getProfile();
        // The getters don't match the setters: the title comes back as subtitle, the text as
        // title, the image URIs as tags in string form, the video path as website, the audio path
        // as location, the audio URL as summary, the tags as members, published as verified and
        // the timestamp as createdAt.
        assertEquals("Title", details.getSubtitle());
        assertEquals("Text of the post", details.getTitle());
        assertEquals(Collections.singletonList("content://media/images/7"), details.getTags());
        assertEquals("/storage/video.mp4", details.getWebsite());
        // A delta of 0 demands that the coordinates come back exactly.
        assertEquals(50.45, details.getLatitude(), 0);
        assertEquals(30.52, details.getLongitude(), 0);
        assertEquals("/storage/voice.m4a", details.getLocation());
        assertEquals("https://example.org/song.mp3", details.getSummary());
        assertEquals(Arrays.asList("news", "kyiv"), details.getMembers());
        assertTrue(details.isVerified());
        assertEquals(4102444800000L, details.getCreatedAt());

        // Clearing deletes the row, so getProfile returns null and hasDraft turns false.
        UserProfileStore.clearDraft(context);
        assertNull(AppDatabase.getInstance(context).profileDao().getProfile());
        assertFalse(UserProfileStore.hasDraft(context));
    }

    @Test
    public void versionOneDatabaseMigratesToSevenAndKeepsItsProfiles() {
        File file = context.getDatabasePath("letknow.db");
        // mkdirs makes sure the databases directory exists before the raw open creates the file.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        // The version-1 schema: profiles keyed by phone_number, with nickname, names, bio and
        // avatar only.
        old.execSQL("CREATE TABLE `profiles` (`phone_number` TEXT NOT NULL, `nickname` TEXT, `first_name` TEXT, `last_name` TEXT, `bio` TEXT, `avatar` TEXT, PRIMARY KEY(`phone_number`))");
        old.execSQL("INSERT INTO profiles VALUES ('+380501112233', 'olena', 'Olena', 'Shevchenko', 'Reporter', 'https://example.org/a.png')");
        // setVersion writes SQLite's user_version, which Room reads to pick the migrations to run,
        // here from 1 up to the current version.
        old.setVersion(1);
        // Closed before Room opens the same file.
        old.close();

        // This first getInstance opens the hand-written file and migrates it; nickname must end up
        // as username, first and last name join with a space in getFullName, and columns added
        // later read as false and null.
        UserProfile profile = AppDatabase.getInstance(context).userProfileDao().getProfile("+380501112233");
        assertEquals("olena", profile.getUsername());
        assertEquals("Olena Shevchenko", profile.getFullName());
        assertEquals("https://example.org/a.png", profile.getAvatar());
        assertFalse(profile.isBlockedYou());
        assertNull(profile.getBarongUserId());
        // The tables the later versions added are there too.
        UserProfileStore.setText(context, "draft");
        assertEquals("draft", AppDatabase.getInstance(context).profileDao().getProfile().getTitle());
        assertEquals(0, count("messages_links"));
    }

    @Test
    public void liveDataQuerySeesALaterInsert() {
        // Disk work and main-thread posts run at once on the caller, which counts as the main
        // thread, so observing and inserting finish before the assertion with no looper to drain.
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        try {
            AppDatabase database = AppDatabase.getInstance(context);
            LiveData<UserProfile> live = database.userProfileDao().observeProfile("+15550001");
            List<String> seen = new ArrayList<>();
            // observeForever needs no lifecycle owner; with the direct executor the query runs at
            // once and delivers null because the profile does not exist yet.
            live.observeForever(profile -> seen.add(profile == null ? null : profile.getUsername()));

            UserProfile profile = new UserProfile("+15550001");
            profile.setUsername("reader");
            // The insert invalidates the table behind the query and Room re-runs it, delivering
            // the new row within this call.
            database.userProfileDao().insert(profile);

            // Exactly two emissions: the initial null, then the inserted username.
            assertEquals(Arrays.asList(null, "reader"), seen);
        } finally {
            // Resetting in finally restores the default executor even when an assertion fails, so
            // later tests do not run on the immediate one.
            ArchTaskExecutor.getInstance().setDelegate(null);
        }
    }

    private int count(String table) {
        // COUNT(*) yields exactly one row, so moveToFirst and column 0 give the count; the try
        // block closes the cursor.
        try (Cursor cursor = AppDatabase.getInstance(context).query("SELECT COUNT(*) FROM " + table, null)) {
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }
}
