/*
 * Upgrades from version 4 to 5 by deleting every row in messages_links and links_meta_data while
 * leaving both table definitions unchanged, so stored link data is lost.
 */
package news.letknow.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration4To5 extends Migration {

    Migration4To5(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate (SupportSQLiteDatabase database)
    {
        database.execSQL("DELETE FROM `messages_links`");
        database.execSQL("DELETE FROM `links_meta_data`");
    }
}
