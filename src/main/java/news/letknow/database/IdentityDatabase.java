/*
 * Reads and rewrites the mismatched_identities column of one message row, restricted to text or
 * media rows by the flag given at construction. Every add or remove is a read-modify-write:
 * getMismatches parses the stored lines into MessageRecord objects, the list is changed, and
 * setMismatches serializes the whole list back. parseMismatches is package-visible, so
 * MessageRepository decodes the same column with it when reading messages.
 */
package news.letknow.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Base64;

import org.whispersystems.libsignal.IdentityKey;
import org.whispersystems.libsignal.InvalidKeyException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import news.letknow.database.records.MessageRecord;

/**
 * The text or the media messages of the message store, as far as their mismatched identities go
 * (column mismatched_identities: one "address TAB base64 key" line per mismatch).
 */
public class IdentityDatabase {

    private final MessageStore store;
    /**
     * True matches only rows with media = 1, false only rows with media = 0. An id belonging to
     * the other kind is neither found nor updated.
     */
    private final boolean media;

    IdentityDatabase(MessageStore store, boolean media) {
        this.store = store;
        this.media = media;
    }

    public void addMismatchedIdentity(long messageId, Address address, IdentityKey identityKey) {
        // The result is copied into a new list because getMismatches may return the immutable
        // Collections.emptyList.
        List<MessageRecord> mismatches = new ArrayList<>(getMismatches(messageId));
        mismatches.add(new MessageRecord(address, identityKey));
        setMismatches(messageId, mismatches);
    }

    public void removeMismatchedIdentity(long messageId, Address address, IdentityKey identityKey) {
        List<MessageRecord> mismatches = new ArrayList<>(getMismatches(messageId));
        // List.remove drops only the first entry equal to the given pair. If nothing matches, the
        // list is unchanged, but it is still written back.
        mismatches.remove(new MessageRecord(address, identityKey));
        setMismatches(messageId, mismatches);
    }

    private List<MessageRecord> getMismatches(long messageId) {
        try (Cursor cursor = store.getReadableDatabase().query("message", new String[]{"mismatched_identities"},
                "_id = ? AND media = ?", new String[]{String.valueOf(messageId), media ? "1" : "0"}, null, null, null)) {
            // An id with no matching row reads as having no mismatches.
            return cursor.moveToFirst() ? parseMismatches(null, cursor.getString(0)) : Collections.emptyList();
        }
    }

    private void setMismatches(long messageId, List<MessageRecord> mismatches) {
        List<String> lines = new ArrayList<>();
        for (MessageRecord mismatch : mismatches) {
            lines.add(mismatch.getAddress().serialize() + "\t"
                    + Base64.encodeToString(mismatch.getIdentityKey().serialize(), Base64.NO_WRAP));
        }
        ContentValues values = new ContentValues();
        // An empty list stores NULL, which parseMismatches reads back as empty. For example, two
        // mismatches become two lines of the form address TAB key, joined by a newline.
        values.put("mismatched_identities", lines.isEmpty() ? null : TextUtils.join("\n", lines));
        // Updating a row that does not exist changes nothing and raises no error.
        store.getWritableDatabase().update("message", values, "_id = ? AND media = ?",
                new String[]{String.valueOf(messageId), media ? "1" : "0"});
    }

    static List<MessageRecord> parseMismatches(Context context, String stored) {
        if (TextUtils.isEmpty(stored)) {
            return Collections.emptyList();
        }
        List<MessageRecord> mismatches = new ArrayList<>();
        for (String line : stored.split("\n")) {
            // Each line splits at the tab into the address (field 0) and the base64 key (field 1).
            // The address is resolved through Address.fromAddress with the given context.
            String[] fields = line.split("\t");
            try {
                mismatches.add(new MessageRecord(Address.fromAddress(context, fields[0]),
                        new IdentityKey(Base64.decode(fields[1], Base64.NO_WRAP), 0)));
            } catch (InvalidKeyException e) {
                // A key that fails to parse is rethrown as an unchecked exception, so a corrupt
                // row stops the whole read rather than being skipped.
                throw new IllegalStateException("Stored identity key is invalid", e);
            }
        }
        return mismatches;
    }
}
