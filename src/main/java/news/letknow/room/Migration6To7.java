/*
 * Upgrades from version 6 to 7 by adding a nullable barong_user_id text column to profiles.
 */
package news.letknow.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration6To7 extends Migration {

    Migration6To7(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate (SupportSQLiteDatabase database)
    {
        // Because the column is nullable it needs no default, and existing rows get NULL.
        database.execSQL("ALTER TABLE `profiles` ADD COLUMN `barong_user_id` TEXT");
    }
}
