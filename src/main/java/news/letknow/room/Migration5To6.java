/*
 * Upgrades from version 5 to 6 by creating the post_draft table, which stores a post's text,
 * title, media URLs, location, hashtags and posted time.
 */
package news.letknow.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration5To6 extends Migration {

    Migration5To6(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate (SupportSQLiteDatabase database)
    {
        // Each non-null REAL and INTEGER column has a default of 0, so an insert that leaves them
        // out still succeeds; every TEXT column may be null.
        database.execSQL("CREATE TABLE IF NOT EXISTS `post_draft` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`post_text` TEXT, " +
                        "`post_title` TEXT, " +
                        "`link` TEXT, " +
                        "`video_url` TEXT, " +
                        "`images_urls` TEXT, " +
                        "`audio_url` TEXT, " +
                        "`location_lat` REAL NOT NULL DEFAULT 0, " +
                        "`location_lng` REAL NOT NULL DEFAULT 0, " +
                        "`hash_tags` TEXT, " +
                        "`publish_for_me` INTEGER NOT NULL DEFAULT 0, " +
                        "`posted_timestamp` INTEGER NOT NULL DEFAULT 0" +
                    ")");
    }
}
