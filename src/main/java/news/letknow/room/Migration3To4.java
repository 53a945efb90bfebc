/*
 * Upgrades from version 3 to 4 by adding the is_blocked_you column to profiles.
 */
package news.letknow.room;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration3To4 extends Migration {

    Migration3To4(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate (SupportSQLiteDatabase database)
    {
        // SQLite needs a default to add a NOT NULL column to existing rows, so every existing row
        // gets 0.
        database.execSQL("ALTER TABLE `profiles` ADD COLUMN `is_blocked_you` INTEGER NOT NULL DEFAULT 0");
    }
}
