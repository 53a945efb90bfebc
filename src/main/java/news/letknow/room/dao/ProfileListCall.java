/*
 * Callable that Room's LiveData runs to load the profile list for observeProfiles, mapping each
 * cursor row to a UserProfile. It holds the query acquired by the DAO and reuses it on every run,
 * so call() closes only the cursor and leaves releasing the query to finalize.
 */
package news.letknow.room.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import news.letknow.room.entity.UserProfile;

class ProfileListCall implements Callable<List<UserProfile>> {
    /**
     * Owned by this callable once observeProfiles returns, and shared across all runs of call().
     */
    final RoomSQLiteQuery statement;
    /**
     * Used only to reach the DAO's database.
     */
    final ProfileDaoImpl dao;

    ProfileListCall(ProfileDaoImpl profileDaoImpl, RoomSQLiteQuery statement) {
        this.dao = profileDaoImpl;
        this.statement = statement;
    }

    // Releases the pooled query once this callable is collected.
    @Override
    protected void finalize() {
        this.statement.release();
    }

    /**
     * Returns an empty list when no row matches; text columns go through the UserProfile setters,
     * which pass them to TextSanitizer.
     */
    @Override
    public List<UserProfile> call() throws Exception {
        Cursor _cursor = DBUtil.query(this.dao.database, this.statement, false);
        try {
            // Indexes are resolved by column name once per run, so a missing column throws instead
            // of reading a shifted position.
            int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phone_number");
            int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
            int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
            int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "last_name");
            int _cursorIndexOfBio = CursorUtil.getColumnIndexOrThrow(_cursor, "bio");
            int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            int _cursorIndexOfBlockedYou = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked_you");
            int _cursorIndexOfBarongUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "barong_user_id");
            ArrayList<UserProfile> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                UserProfile _item = new UserProfile(_cursor.getString(_cursorIndexOfPhoneNumber));
                _item.setUsername(_cursor.getString(_cursorIndexOfUsername));
                _item.setFirstName(_cursor.getString(_cursorIndexOfFirstName));
                _item.setLastName(_cursor.getString(_cursorIndexOfLastName));
                _item.setBio(_cursor.getString(_cursorIndexOfBio));
                _item.setAvatar(_cursor.getString(_cursorIndexOfAvatar));
                // Nonzero means blocked: 1 gives true, 0 gives false.
                _item.setBlockedYou(_cursor.getInt(_cursorIndexOfBlockedYou) != 0);
                _item.setBarongUserId(_cursor.getString(_cursorIndexOfBarongUserId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
