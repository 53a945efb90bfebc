/*
 * Implements the profile DAO over a Room database, reading and writing the profiles table keyed by
 * phone_number. The blocking lookups build a pooled query and bind arguments from index 1. They
 * read the cursor, then close it and release the query in a finally block. The two observing
 * methods instead hand their bound query to a callable in this package and wrap it in LiveData
 * from the invalidation tracker, so it re-runs when profiles changes. Writes go through the
 * insertion adapter inside one transaction.
 */
package news.letknow.room.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import news.letknow.room.entity.UserProfile;

public final class ProfileDaoImpl extends ProfileDao {
    /**
     * Package-private so the callables in this package can run their queries against the same
     * database.
     */
    final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;

    public ProfileDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new ProfileInsertionAdapter(this, database);
    }

    /**
     * Returns the ids from list whose row has at least one of nickname, first name, last name, bio
     * or avatar set. Ids with no row, or with all five columns NULL, are dropped. Order comes from
     * the cursor and need not match list.
     */
    @Override
    public List<String> filterExistingIds(List<String> list) {
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT phone_number FROM profiles WHERE (first_name IS NOT NULL OR last_name IS NOT NULL OR bio IS NOT NULL OR avatar IS NOT NULL OR nickname IS NOT NULL) AND phone_number IN (");
        int _inputSize = list.size();
        // Adds one ? per id, so three ids give IN (?,?,?) and the query is acquired with three
        // arguments.
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(")");
        String _sql = stringBuilder.toString();
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0 + _inputSize);
        int _argIndex = 1;
        for (String _item : list) {
            // A null id is bound as NULL, which under SQL comparison never equals any
            // phone_number, so it adds nothing to the result.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.assertNotMainThread();
        Cursor _cursor = DBUtil.query(this.database, _statement, false);
        try {
            ArrayList<String> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                _result.add(_cursor.getString(0));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns LiveData of the profile for one phone number, or null while no row matches; a null
     * number is bound as NULL and never matches. The query runs inside SingleProfileCall whenever
     * Room reports a change to profiles.
     */
    @Override
    public LiveData<UserProfile> observeProfile(String str) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM profiles WHERE phone_number = ?", 1);
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // The statement is not released here. The callable owns it and calls release() on it in its
        // finalize.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"profiles"}, false, new SingleProfileCall(this, statement));
    }

    /**
     * Returns phone numbers of profiles where str appears anywhere in first name, last name,
     * nickname, phone number or both names joined by a space, so "n L" matches Ann with Lee
     * through "Ann Lee". The same string fills all five placeholders. A NULL name makes the joined
     * term NULL, and a null str makes every term NULL, giving an empty list. Percent and
     * underscore in str act as LIKE wildcards.
     */
    @Override
    public List<String> findIds(String str) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT phone_number FROM profiles WHERE first_name LIKE '%' || ? || '%' OR last_name LIKE '%' || ? || '%' OR first_name || ' ' || last_name LIKE '%' || ? || '%' OR nickname LIKE '%' || ? || '%' OR phone_number LIKE '%' || ? || '%'", 5);
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        if (str == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, str);
        }
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        if (str == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str);
        }
        if (str == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, str);
        }
        this.database.assertNotMainThread();
        Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            List<String> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Writes all profiles in one transaction: if the adapter throws part-way, the transaction ends
     * without being marked successful and every row inserted so far is rolled back.
     */
    @Override
    public void insertAll(Collection<UserProfile> collection) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(collection);
            // Reached only after the insert succeeds; endTransaction() sits in finally, so it runs on both
            // paths.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Blocking lookup of one profile, returning null when no row matches. Columns are found by
     * name, so a missing one throws; only the first row is read.
     */
    @Override
    public UserProfile getProfile(String str) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM profiles WHERE phone_number = ?", 1);
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        this.database.assertNotMainThread();
        UserProfile _result = null;
        Cursor cursor = DBUtil.query(this.database, statement, false);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "phone_number");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "nickname");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "last_name");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "bio");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "avatar");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "is_blocked_you");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "barong_user_id");
            if (cursor.moveToFirst()) {
                UserProfile userProfile = new UserProfile(cursor.getString(columnIndexOrThrow));
                userProfile.setUsername(cursor.getString(columnIndexOrThrow2));
                userProfile.setFirstName(cursor.getString(columnIndexOrThrow3));
                userProfile.setLastName(cursor.getString(columnIndexOrThrow4));
                userProfile.setBio(cursor.getString(columnIndexOrThrow5));
                userProfile.setAvatar(cursor.getString(columnIndexOrThrow6));
                // Any nonzero is_blocked_you counts as blocked: 0 gives false, 1 or 2 give true.
                boolean blockedYou = true;
                if (cursor.getInt(columnIndexOrThrow7) == 0) {
                    blockedYou = false;
                }
                userProfile.setBlockedYou(blockedYou);
                userProfile.setBarongUserId(cursor.getString(columnIndexOrThrow8));
                _result = userProfile;
            }
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns LiveData of profiles whose phone number is in list but is not str and whose nickname
     * is set, ordered by nickname. The bound query is then owned by ProfileListCall.
     */
    @Override
    public LiveData<List<UserProfile>> observeProfiles(String str, List<String> list) {
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("SELECT * FROM profiles WHERE phone_number != ");
        stringBuilder.append("?");
        stringBuilder.append(" AND phone_number IN (");
        int _inputSize = list.size();
        StringUtil.appendPlaceholders(stringBuilder, _inputSize);
        stringBuilder.append(") AND nickname IS NOT NULL ORDER BY nickname ASC");
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(stringBuilder.toString(), _inputSize + 1);
        if (str == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, str);
        }
        // Index 1 holds the excluded number, so list items start at 2; two ids give three
        // arguments in total, matching the count acquired above.
        int _argIndex = 2;
        for (String _item : list) {
            if (_item == null) {
                statement.bindNull(_argIndex);
            } else {
                statement.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        return this.database.getInvalidationTracker().createLiveData(new String[]{"profiles"}, false, new ProfileListCall(this, statement));
    }
}
