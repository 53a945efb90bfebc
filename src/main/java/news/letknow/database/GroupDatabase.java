/*
 * Keeps each group's title and members in a single row keyed by group id, with the members stored
 * as one comma-joined list of serialized addresses. create writes that list, and getGroupMembers
 * splits it again, turns each address back into a Recipient and can skip the user's own address.
 */
package news.letknow.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import news.letknow.recipients.Recipient;
import news.letknow.util.DurationUtil;

/**
 * The groups (table groups): a title and the member addresses of each group id.
 */
public class GroupDatabase {

    private final Context context;
    private final MessageStore store;

    GroupDatabase(Context context, MessageStore store) {
        this.context = context;
        this.store = store;
    }

    /**
     * Stores a group, or replaces its title and members.
     */
    public void create(String groupId, String title, List<Address> members) {
        // Members go into one text column joined by commas, in the order of the list. An empty
        // list is stored as an empty string.
        List<String> addresses = new ArrayList<>();
        for (Address member : members) {
            addresses.add(member.serialize());
        }
        ContentValues values = new ContentValues();
        values.put("group_id", groupId);
        values.put("title", title);
        values.put("members", TextUtils.join(",", addresses));
        // CONFLICT_REPLACE on the group_id primary key makes a second create for the same id
        // overwrite the title and members instead of failing.
        store.getWritableDatabase().insertWithOnConflict("groups", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The members of a group, in the stored order; the user's own address only with includeSelf.
     */
    public List<Recipient> getGroupMembers(String groupId, boolean includeSelf) {
        List<Recipient> recipients = new ArrayList<>();
        try (Cursor cursor = store.getReadableDatabase().query("groups", new String[]{"members"}, "group_id = ?",
                new String[]{groupId}, null, null, null)) {
            // If there is no row for the id, or the members column is null or empty, the result is
            // an empty list rather than one empty address produced by split.
            if (!cursor.moveToFirst() || TextUtils.isEmpty(cursor.getString(0))) {
                return recipients;
            }
            for (String member : cursor.getString(0).split(",")) {
                Address address = Address.fromAddress(context, member);
                // With includeSelf false, any address for which DurationUtil.isOwnAddress holds is
                // dropped from the result.
                if (includeSelf || !DurationUtil.isOwnAddress(context, address)) {
                    recipients.add(Recipient.from(context, address, false));
                }
            }
        }
        return recipients;
    }
}
