/*
 * Upgrades the schema from version 2 to 3 by adding two tables: one for link metadata keyed by the
 * link text, and one for links found in messages.
 */
package news.letknow.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration2To3 extends Migration {

    Migration2To3(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate (SupportSQLiteDatabase database)
    {
        // IF NOT EXISTS lets this step run without failing when the table is already there.
        database.execSQL("CREATE TABLE IF NOT EXISTS `links_meta_data` (`link` TEXT NOT NULL, " +
                        "`page_title` TEXT, " +
                        "`preview_image_url` TEXT, " +
                        "`next_sync_timestamp` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`link`))");
        // The id column is an AUTOINCREMENT key, so SQLite does not hand out the ids of deleted
        // rows again; link may be null.
        database.execSQL("CREATE TABLE IF NOT EXISTS `messages_links` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                        "`thread_id` INTEGER NOT NULL, " +
                        "`message_id` INTEGER NOT NULL, " +
                        "`is_media_message` INTEGER NOT NULL, " +
                        "`received_timestamp` INTEGER NOT NULL, " +
                        "`sent_timestamp` INTEGER NOT NULL, " +
                        "`is_outgoing_message` INTEGER NOT NULL, " +
                        "`link` TEXT)");
    }
}
