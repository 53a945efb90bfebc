package news.letknow.room.dao;

import a.p.a.f_2;

import androidx.room.c_2;
import androidx.room.t;

import news.letknow.room.entity.UserProfile;

class ProfileInsertionAdapter extends c_2<UserProfile> {
    final ProfileDaoImpl dao;

    ProfileInsertionAdapter(ProfileDaoImpl dao, t __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public String c() {
        // INSERT OR REPLACE: a stored profile clashing on a unique key is replaced by this one.
        return "INSERT OR REPLACE INTO `profiles`(`phone_number`,`nickname`,`first_name`,`last_name`,`bio`,`avatar`,`is_blocked_you`,`barong_user_id`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void a(f_2 stmt, UserProfile value) {
        // Null fields bind as SQL NULL; username is stored in the nickname column.
        if (value.getPhoneNumber() == null) {
            stmt.a(1);
        } else {
            stmt.a(1, value.getPhoneNumber());
        }

        if (value.getUsername() == null) {
            stmt.a(2);
        } else {
            stmt.a(2, value.getUsername());
        }

        if (value.getFirstName() == null) {
            stmt.a(3);
        } else {
            stmt.a(3, value.getFirstName());
        }

        if (value.getLastName() == null) {
            stmt.a(4);
        } else {
            stmt.a(4, value.getLastName());
        }

        if (value.getBio() == null) {
            stmt.a(5);
        } else {
            stmt.a(5, value.getBio());
        }

        if (value.getAvatar() == null) {
            stmt.a(6);
        } else {
            stmt.a(6, value.getAvatar());
        }

        // is_blocked_you holds 1 or 0.
        stmt.a(7, value.isBlockedYou() ? 1L : 0L);
        if (value.getBarongUserId() == null) {
            stmt.a(8);
        } else {
            stmt.a(8, value.getBarongUserId());
        }
    }
}
