/*
 * Callable that Room's LiveData runs for observeProfile, turning the first matching row into a
 * UserProfile or yielding null. Like the list version it keeps the DAO's bound query for repeated
 * runs, closing only the cursor each time and leaving release to finalize.
 */
package news.letknow.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import news.letknow.room.entity.UserProfile;

class SingleProfileCall implements Callable<UserProfile> {
    /**
     * Reused on each call(), so it must stay unreleased while the LiveData can still run it.
     */
    final RoomSQLiteQuery statement;
    final ProfileDaoImpl dao;

    SingleProfileCall(ProfileDaoImpl profileDaoImpl, RoomSQLiteQuery statement) {
        this.dao = profileDaoImpl;
        this.statement = statement;
    }

    // Releases the pooled query once this callable is collected.
    @Override
    protected void finalize() {
        this.statement.release();
    }

    /**
     * Only the first row is read, since the query matches a single phone_number; an empty cursor
     * gives null, which becomes the LiveData value.
     */
    @Override
    public UserProfile call() throws Exception {
        UserProfile _result;
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false);
        try {
            // Column indexes are looked up by name, so a missing column throws rather than mapping
            // the wrong value.
            int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
            int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
            int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            int _cursorIndexOfBlockedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked_you");
            int _cursorIndexOfBarongUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "barong_user_id");
            if (_cursor.moveToFirst()) {
                _result = new UserProfile(_cursor.getString(_cursorIndexOfPhoneNumber));
                _result.setUsername(_cursor.getString(_cursorIndexOfUsername));
                _result.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
                _result.setLastName(_cursor.getString(_cursorIndexOfLastName));
                _result.setBio(_cursor.getString(_cursorIndexOfBio));
                _result.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
                // Any nonzero stored value maps to true.
                _result.setBlockedYou(_cursor.getInt(_cursorIndexOfBlockedYou) != 0);
                _result.setBarongUserId(_cursor.getString(_cursorIndexOfBarongUserId));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
