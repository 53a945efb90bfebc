/*
 * Upgrades the schema from version 1 to 2 by adding the shared_blogs_posts_info table.
 */
package news.letknow.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration1To2 extends Migration {

    Migration1To2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate (SupportSQLiteDatabase database)
    {
        // The columns and the two-column key (type, then id) must match createAllTables and
        // validateMigration, or the check that runs after migrating throws.
        database.execSQL("CREATE TABLE `shared_blogs_posts_info` (" +
                        "`type` INTEGER NOT NULL, " +
                        "`id` INTEGER NOT NULL, " +
                        "`response` TEXT, " +
                        "`next_sync_timestamp` INTEGER NOT NULL, " +
                        "PRIMARY KEY(`type`, `id`)" +
                    ")");
    }
}
