package news.letknow.room;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import news.letknow.room.dao.LinkMetaDataDao;
import news.letknow.room.dao.MessagesDao;
import news.letknow.room.dao.PostDraftDao;
import news.letknow.room.dao.ProfileDao;
import news.letknow.room.dao.SharedBlogPostInfoDao;

/**
 * The app's Room database (schema version 7): user profiles, the post draft, message links, link
 * previews and shared blogs and posts. AppDatabase_Impl implements it.
 */
public abstract class AppDatabase extends RoomDatabase {
    private static final String DATABASE_NAME = "letknow.db";

    private static AppDatabase instance;
    private static Context instanceContext;

    /**
     * The database of this application, opened from its file on first use. Callers query on the
     * main thread, so the builder allows it.
     */
    public static synchronized AppDatabase getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // A new application (each test run starts one) opens its own database file.
        if (instance == null || instanceContext != appContext) {
            instance = Room.databaseBuilder(appContext, AppDatabase.class, DATABASE_NAME)
                    .addMigrations(DatabaseMigrations.getAllMigrations())
                    .allowMainThreadQueries()
                    .build();
            instanceContext = appContext;
        }
        return instance;
    }

    public static AppDatabase getDatabase(Context context) {
        return getInstance(context);
    }

    /**
     * Cached user profiles (table profiles).
     */
    public abstract ProfileDao userProfileDao();

    /**
     * The post draft that UserProfileStore keeps as the single stored "profile" (table post_draft).
     */
    public abstract PostDraftDao profileDao();

    /**
     * Links found in chat messages (table messages_links).
     */
    public abstract MessagesDao syncRecordDao();

    /**
     * Link previews (table links_meta_data).
     */
    public abstract LinkMetaDataDao linkMetaDataDao();

    /**
     * Blogs and posts shared into chats (table shared_blogs_posts_info).
     */
    public abstract SharedBlogPostInfoDao sharedBlogPostInfoDao();
}
