/*
 * Gives Room's open helper the current schema. It creates or drops all five tables, passes create
 * and open events on to the database's registered callbacks, and after migrations compares each
 * table on disk with the expected layout. On a fresh install, createAllTables builds everything
 * directly and no migration runs. On an upgrade, the migrations run first and validateMigration
 * then checks the result. The SQL in createAllTables, the migrations and the expected TableInfo
 * values must describe the same tables, because any mismatch makes validation throw.
 */
package news.letknow.room;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

class RoomSchemaCallback extends RoomOpenHelper.Delegate {
    /**
     * The generated database object whose callback list and setup hook are used in onCreate and
     * onOpen.
     */
    final AppDatabase_Impl database;

    RoomSchemaCallback(AppDatabase_Impl db, int version)
    {
        // The version passed here is the schema version that the underlying open helper targets
        // when it decides whether to create or to upgrade the file.
        super(version);
        this.database = db;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase _db) {
        // Tables are created directly at their latest layout, so a new install never runs the
        // migrations; IF NOT EXISTS leaves an existing table untouched.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `shared_blogs_posts_info` (`type` INTEGER NOT NULL, `id` INTEGER NOT NULL, `response` TEXT, `next_sync_timestamp` INTEGER NOT NULL, PRIMARY KEY(`type`, `id`))");
        // profiles already has is_blocked_you and barong_user_id here, the columns that the 3-to-4
        // and 6-to-7 steps add to older files.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profiles` (`phone_number` TEXT NOT NULL, `nickname` TEXT, `first_name` TEXT, `last_name` TEXT, `bio` TEXT, `avatar` TEXT, `is_blocked_you` INTEGER NOT NULL, `barong_user_id` TEXT, PRIMARY KEY(`phone_number`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `links_meta_data` (`link` TEXT NOT NULL, `page_title` TEXT, `preview_image_url` TEXT, `next_sync_timestamp` INTEGER NOT NULL, PRIMARY KEY(`link`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messages_links` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thread_id` INTEGER NOT NULL, `message_id` INTEGER NOT NULL, `is_media_message` INTEGER NOT NULL, `received_timestamp` INTEGER NOT NULL, `sent_timestamp` INTEGER NOT NULL, `is_outgoing_message` INTEGER NOT NULL, `link` TEXT)");
        // Unlike the 5-to-6 step, no defaults are declared here, so every insert on a fresh
        // install must supply the REAL and INTEGER columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `post_draft` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `post_text` TEXT, `post_title` TEXT, `link` TEXT, `video_url` TEXT, `images_urls` TEXT, `audio_url` TEXT, `location_lat` REAL NOT NULL, `location_lng` REAL NOT NULL, `hash_tags` TEXT, `publish_for_me` INTEGER NOT NULL, `posted_timestamp` INTEGER NOT NULL)");
        // room_master_table stores the schema identity hash, which the open helper checks against
        // the hash it expects on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row under the fixed id, overwriting any earlier hash
        // instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6607f2ed631fe752a63d6a561d275f19')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the five entity tables and leaves room_master_table in place.
        _db.execSQL("DROP TABLE IF EXISTS `shared_blogs_posts_info`");
        _db.execSQL("DROP TABLE IF EXISTS `profiles`");
        _db.execSQL("DROP TABLE IF EXISTS `links_meta_data`");
        _db.execSQL("DROP TABLE IF EXISTS `messages_links`");
        _db.execSQL("DROP TABLE IF EXISTS `post_draft`");
    }

    @Override
    protected void onCreate(SupportSQLiteDatabase _db) {
        // A null callback list means nothing is notified; otherwise each registered callback gets
        // onCreate in list order, with the size read once before the loop.
        if (database.callbacks() != null) {
            for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
                database.callbacks().get(_i).onCreate(_db);
            }
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase _db) {
        // The database object's own setup on this connection runs before any registered callback
        // sees onOpen.
        database.internalInitializeDatabase(_db);
        if (database.callbacks() != null) {
            for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
                database.callbacks().get(_i).onOpen(_db);
            }
        }
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase _db) {
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers before the migrations change any table.
        DBUtil.dropFtsSyncTriggers(_db);
    }

    /**
     * Builds the expected layout of each table, reads the real one with TableInfo.read and
     * compares the two. The first table that differs throws, so the tables after it are not
     * checked. Each Column takes a name, an SQL type, whether it is NOT NULL, and its 1-based
     * position in the primary key, where 0 means it is not part of the key.
     */
    @Override
    protected void validateMigration(SupportSQLiteDatabase _db) {
        // For shared_blogs_posts_info the key positions are type 1 and id 2, the column order of
        // PRIMARY KEY(`type`, `id`) in both the 1-to-2 step and createAllTables.
        final HashMap<String, TableInfo.Column> __columnsShared_blogs_posts_info = new HashMap<String, TableInfo.Column>(4);
        __columnsShared_blogs_posts_info.put("type", new TableInfo.Column("type", "INTEGER", true, 1));
        __columnsShared_blogs_posts_info.put("id", new TableInfo.Column("id", "INTEGER", true, 2));
        __columnsShared_blogs_posts_info.put("response", new TableInfo.Column("response", "TEXT", false, 0));
        __columnsShared_blogs_posts_info.put("next_sync_timestamp", new TableInfo.Column("next_sync_timestamp", "INTEGER", true, 0));
        // The foreign-key and index sets are empty, so the expected table declares neither.
        final HashSet<TableInfo.ForeignKey> __foreignKeysShared_blogs_posts_info = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> __indicesShared_blogs_posts_info = new HashSet<TableInfo.Index>(0);
        final TableInfo __infoShared_blogs_posts_info = new TableInfo("shared_blogs_posts_info", __columnsShared_blogs_posts_info, __foreignKeysShared_blogs_posts_info, __indicesShared_blogs_posts_info);
        // TableInfo.read builds the same kind of description from the table as it exists in the
        // file.
        final TableInfo __existingShared_blogs_posts_info = TableInfo.read(_db, "shared_blogs_posts_info");
        // On a mismatch, the exception text prints both layouts so the differing column can be
        // found.
        if (!__infoShared_blogs_posts_info.equals(__existingShared_blogs_posts_info)) {
            throw new IllegalStateException("Migration didn't properly handle shared_blogs_posts_info(news.letknow.room.model.SharedBlogPostInfoEntity).\n"
                    + " Expected:\n" + __infoShared_blogs_posts_info + "\n"
                    + " Found:\n" + __existingShared_blogs_posts_info);
        }
        // profiles expects eight columns, with is_blocked_you NOT NULL and barong_user_id
        // nullable, so a file upgraded through every step must end with both.
        final HashMap<String, TableInfo.Column> __columnsProfiles = new HashMap<String, TableInfo.Column>(8);
        __columnsProfiles.put("phone_number", new TableInfo.Column("phone_number", "TEXT", true, 1));
        __columnsProfiles.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
        __columnsProfiles.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0));
        __columnsProfiles.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0));
        __columnsProfiles.put("bio", new TableInfo.Column("bio", "TEXT", false, 0));
        __columnsProfiles.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        __columnsProfiles.put("is_blocked_you", new TableInfo.Column("is_blocked_you", "INTEGER", true, 0));
        __columnsProfiles.put("barong_user_id", new TableInfo.Column("barong_user_id", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> __foreignKeysProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> __indicesProfiles = new HashSet<TableInfo.Index>(0);
        final TableInfo __infoProfiles = new TableInfo("profiles", __columnsProfiles, __foreignKeysProfiles, __indicesProfiles);
        final TableInfo __existingProfiles = TableInfo.read(_db, "profiles");
        if (!__infoProfiles.equals(__existingProfiles)) {
            throw new IllegalStateException("Migration didn't properly handle profiles(news.letknow.room.model.UserProfileEntity).\n"
                    + " Expected:\n" + __infoProfiles + "\n"
                    + " Found:\n" + __existingProfiles);
        }
        // links_meta_data is keyed by link alone, at position 1; the 4-to-5 step may have emptied
        // its rows, which does not affect this check because only the layout is compared.
        final HashMap<String, TableInfo.Column> __columnsLinksMetaData = new HashMap<String, TableInfo.Column>(4);
        __columnsLinksMetaData.put("link", new TableInfo.Column("link", "TEXT", true, 1));
        __columnsLinksMetaData.put("page_title", new TableInfo.Column("page_title", "TEXT", false, 0));
        __columnsLinksMetaData.put("preview_image_url", new TableInfo.Column("preview_image_url", "TEXT", false, 0));
        __columnsLinksMetaData.put("next_sync_timestamp", new TableInfo.Column("next_sync_timestamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> __foreignKeysLinksMetaData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> __indicesLinksMetaData = new HashSet<TableInfo.Index>(0);
        final TableInfo __infoLinksMetaData = new TableInfo("links_meta_data", __columnsLinksMetaData, __foreignKeysLinksMetaData, __indicesLinksMetaData);
        final TableInfo __existingLinksMetaData = TableInfo.read(_db, "links_meta_data");
        if (!__infoLinksMetaData.equals(__existingLinksMetaData)) {
            throw new IllegalStateException("Migration didn't properly handle links_meta_data(news.letknow.room.model.LinkMetaDataEntity).\n"
                    + " Expected:\n" + __infoLinksMetaData + "\n"
                    + " Found:\n" + __existingLinksMetaData);
        }
        // In messages_links, id is the only key column, and every column except link is NOT NULL,
        // as in the 2-to-3 SQL.
        final HashMap<String, TableInfo.Column> __columnsMessagesLinks = new HashMap<String, TableInfo.Column>(8);
        __columnsMessagesLinks.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        __columnsMessagesLinks.put("thread_id", new TableInfo.Column("thread_id", "INTEGER", true, 0));
        __columnsMessagesLinks.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 0));
        __columnsMessagesLinks.put("is_media_message", new TableInfo.Column("is_media_message", "INTEGER", true, 0));
        __columnsMessagesLinks.put("received_timestamp", new TableInfo.Column("received_timestamp", "INTEGER", true, 0));
        __columnsMessagesLinks.put("sent_timestamp", new TableInfo.Column("sent_timestamp", "INTEGER", true, 0));
        __columnsMessagesLinks.put("is_outgoing_message", new TableInfo.Column("is_outgoing_message", "INTEGER", true, 0));
        __columnsMessagesLinks.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> __foreignKeysMessagesLinks = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> __indicesMessagesLinks = new HashSet<TableInfo.Index>(0);
        final TableInfo __infoMessagesLinks = new TableInfo("messages_links", __columnsMessagesLinks, __foreignKeysMessagesLinks, __indicesMessagesLinks);
        final TableInfo __existingMessagesLinks = TableInfo.read(_db, "messages_links");
        if (!__infoMessagesLinks.equals(__existingMessagesLinks)) {
            throw new IllegalStateException("Migration didn't properly handle messages_links(news.letknow.room.model.MessageLinkEntity).\n"
                    + " Expected:\n" + __infoMessagesLinks + "\n"
                    + " Found:\n" + __existingMessagesLinks);
        }
        // post_draft expects twelve columns: location_lat and location_lng are REAL NOT NULL, and
        // all of the draft's text fields are nullable.
        final HashMap<String, TableInfo.Column> __columnsPostDraft = new HashMap<String, TableInfo.Column>(12);
        __columnsPostDraft.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        __columnsPostDraft.put("post_text", new TableInfo.Column("post_text", "TEXT", false, 0));
        __columnsPostDraft.put("post_title", new TableInfo.Column("post_title", "TEXT", false, 0));
        __columnsPostDraft.put("link", new TableInfo.Column("link", "TEXT", false, 0));
        __columnsPostDraft.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0));
        __columnsPostDraft.put("images_urls", new TableInfo.Column("images_urls", "TEXT", false, 0));
        __columnsPostDraft.put("audio_url", new TableInfo.Column("audio_url", "TEXT", false, 0));
        __columnsPostDraft.put("location_lat", new TableInfo.Column("location_lat", "REAL", true, 0));
        __columnsPostDraft.put("location_lng", new TableInfo.Column("location_lng", "REAL", true, 0));
        __columnsPostDraft.put("hash_tags", new TableInfo.Column("hash_tags", "TEXT", false, 0));
        __columnsPostDraft.put("publish_for_me", new TableInfo.Column("publish_for_me", "INTEGER", true, 0));
        __columnsPostDraft.put("posted_timestamp", new TableInfo.Column("posted_timestamp", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> __foreignKeysPostDraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> __indicesPostDraft = new HashSet<TableInfo.Index>(0);
        final TableInfo __infoPostDraft = new TableInfo("post_draft", __columnsPostDraft, __foreignKeysPostDraft, __indicesPostDraft);
        final TableInfo __existingPostDraft = TableInfo.read(_db, "post_draft");
        // If this last check passes, all five tables matched and the method returns normally.
        if (!__infoPostDraft.equals(__existingPostDraft)) {
            throw new IllegalStateException("Migration didn't properly handle post_draft(news.letknow.room.model.PostDraftDataEntity).\n"
                    + " Expected:\n" + __infoPostDraft + "\n"
                    + " Found:\n" + __existingPostDraft);
        }
    }
}
