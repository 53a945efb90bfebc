/*
 * Supplies the concrete Room database behind AppDatabase. createOpenHelper wires the SQLite open
 * helper to RoomSchemaCallback at schema version 7, and createInvalidationTracker names the five
 * tables whose changes Room reports. Each DAO getter builds its implementation once and then
 * returns that same object. callbacks and internalInitializeDatabase open RoomDatabase's protected
 * state to code in this package. clearAllTables empties all five tables in one transaction and
 * then compacts the file.
 */
package news.letknow.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.List;

import news.letknow.room.dao.LinkMetaDataDao;
import news.letknow.room.dao.LinkMetaDataDaoImpl;
import news.letknow.room.dao.MessagesDao;
import news.letknow.room.dao.MessagesDaoImpl;
import news.letknow.room.dao.PostDraftDao;
import news.letknow.room.dao.PostDraftDaoImpl;
import news.letknow.room.dao.ProfileDao;
import news.letknow.room.dao.ProfileDaoImpl;
import news.letknow.room.dao.SharedBlogPostInfoDao;
import news.letknow.room.dao.SharedBlogPostInfoDaoImpl;

/**
 * The implementation Room.databaseBuilder finds by name: the open helper with RoomSchemaCallback,
 * the invalidation tracker over the five tables, and the DAOs, each made on first use.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field is volatile and written only under the lock in its getter, so a thread that
     * reads it non-null sees a fully built object.
     */
    private volatile ProfileDao userProfileDao;
    private volatile PostDraftDao postDraftDao;
    private volatile MessagesDao messagesDao;
    private volatile LinkMetaDataDao linkMetaDataDao;
    private volatile SharedBlogPostInfoDao sharedBlogPostInfoDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper runs create, open and migration through the RoomSchemaCallback delegate,
        // which is given this database and schema version 7.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomSchemaCallback(this, 7), "6607f2ed631fe752a63d6a561d275f19");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the builder's configuration makes the actual helper, and the file name
        // comes from that configuration, so the name set in AppDatabase reaches the disk here.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no shadow tables or views. Only these five table names
        // are watched for changes.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "shared_blogs_posts_info", "profiles", "links_meta_data", "messages_links", "post_draft");
    }

    @Override
    public void clearAllTables() {
        // Room's check lets this run on the main thread only when main-thread queries were allowed
        // on the builder, as AppDatabase does.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The five deletes share one transaction, so either every table is emptied or, if a
            // statement throws, none is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `shared_blogs_posts_info`");
            _db.execSQL("DELETE FROM `profiles`");
            _db.execSQL("DELETE FROM `links_meta_data`");
            _db.execSQL("DELETE FROM `messages_links`");
            _db.execSQL("DELETE FROM `post_draft`");
            super.setTransactionSuccessful();
        } finally {
            // Runs even after a failure; only a call that reached setTransactionSuccessful commits
            // the deletes.
            super.endTransaction();
            // A full checkpoint copies the write-ahead log into the main file before VACUUM, so
            // freed pages can be reclaimed. The cursor is closed at once because only the side
            // effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped when the caller still
            // holds an outer transaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * The callbacks given to the builder, for RoomSchemaCallback (RoomDatabase keeps them protected).
     */
    List<Callback> callbacks() {
        return mCallbacks;
    }

    /**
     * Keeps the opened database and starts the invalidation tracker on it.
     */
    void internalInitializeDatabase(SupportSQLiteDatabase db) {
        // Stores the connection in RoomDatabase's own field and starts change tracking on it for
        // the five tables.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public ProfileDao userProfileDao() {
        // Double-checked creation: the first test skips the lock once the DAO exists, and the
        // second stops two racing threads from each building one.
        if (userProfileDao == null) {
            synchronized (this) {
                if (userProfileDao == null) {
                    userProfileDao = new ProfileDaoImpl(this);
                }
            }
        }
        return userProfileDao;
    }

    @Override
    public PostDraftDao profileDao() {
        // Same double-checked creation, for the post draft DAO that AppDatabase names profileDao.
        if (postDraftDao == null) {
            synchronized (this) {
                if (postDraftDao == null) {
                    postDraftDao = new PostDraftDaoImpl(this);
                }
            }
        }
        return postDraftDao;
    }

    @Override
    public MessagesDao syncRecordDao() {
        if (messagesDao == null) {
            synchronized (this) {
                if (messagesDao == null) {
                    messagesDao = new MessagesDaoImpl(this);
                }
            }
        }
        return messagesDao;
    }

    @Override
    public LinkMetaDataDao linkMetaDataDao() {
        if (linkMetaDataDao == null) {
            synchronized (this) {
                if (linkMetaDataDao == null) {
                    linkMetaDataDao = new LinkMetaDataDaoImpl(this);
                }
            }
        }
        return linkMetaDataDao;
    }

    @Override
    public SharedBlogPostInfoDao sharedBlogPostInfoDao() {
        if (sharedBlogPostInfoDao == null) {
            synchronized (this) {
                if (sharedBlogPostInfoDao == null) {
                    sharedBlogPostInfoDao = new SharedBlogPostInfoDaoImpl(this);
                }
            }
        }
        return sharedBlogPostInfoDao;
    }
}
