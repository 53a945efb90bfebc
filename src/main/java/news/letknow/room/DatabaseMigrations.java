/*
 * Builds one instance of each schema migration from version 1 to 7 and exposes them as one array,
 * so the database can be upgraded step by step from any older version.
 */
package news.letknow.room;

import androidx.room.migration.Migration;

public final class DatabaseMigrations {

    private DatabaseMigrations()
    {
        // so no need for instance
    }

    private static final Migration MIGRATION_1_2 = new Migration1To2(1, 2);
    private static final Migration MIGRATION_2_3 = new Migration2To3(2, 3);
    private static final Migration MIGRATION_3_4 = new Migration3To4(3, 4);
    private static final Migration MIGRATION_4_5 = new Migration4To5(4, 5);
    private static final Migration MIGRATION_5_6 = new Migration5To6(5, 6);
    private static final Migration MIGRATION_6_7 = new Migration6To7(6, 7);

    private static final Migration[] ALL_MIGRATIONS =
            {
                    MIGRATION_1_2,
                    MIGRATION_2_3,
                    MIGRATION_3_4,
                    MIGRATION_4_5,
                    MIGRATION_5_6,
                    MIGRATION_6_7,
            };

    public static Migration[] getAllMigrations()
    {
        // Hands out the shared array itself, not a copy, on every call.
        return ALL_MIGRATIONS;
    }
}
