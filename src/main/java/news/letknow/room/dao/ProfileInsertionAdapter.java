/*
 * Binds a UserProfile into an INSERT OR REPLACE on profiles, so writing a profile that conflicts
 * with a stored one replaces the conflicting row rather than failing.
 */
package news.letknow.room.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import news.letknow.room.entity.UserProfile;

class ProfileInsertionAdapter extends EntityInsertionAdapter<UserProfile> {
    final ProfileDaoImpl dao;

    ProfileInsertionAdapter(ProfileDaoImpl dao, RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String createQuery() {
        // Eight placeholders map in order to phone number, username (into nickname), first and
        // last name, bio, avatar, the blocked flag and the barong user id.
        return "INSERT OR REPLACE INTO `profiles`(`phone_number`,`nickname`,`first_name`,`last_name`,`bio`,`avatar`,`is_blocked_you`,`barong_user_id`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, UserProfile value) {
        // Each text field binds SQL NULL when absent, so a partial profile still inserts; because
        // OR REPLACE deletes the old row, values stored before are then lost rather than kept.
        if (value.getPhoneNumber() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getPhoneNumber());
        }

        if (value.getUsername() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, value.getUsername());
        }

        if (value.getFirstName() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getFirstName());
        }

        if (value.getLastName() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getLastName());
        }

        if (value.getBio() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, value.getBio());
        }

        if (value.getAvatar() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getAvatar());
        }

        // The blocked flag is stored as 1 when true and 0 when false.
        stmt.bindLong(7, value.isBlockedYou() ? 1L : 0L);
        if (value.getBarongUserId() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindString(8, value.getBarongUserId());
        }
    }
}
