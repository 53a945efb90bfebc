package news.letknow.crypto.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.whispersystems.libsignal.IdentityKey;
import org.whispersystems.libsignal.InvalidKeyException;
import org.whispersystems.libsignal.SignalProtocolAddress;

import java.util.Arrays;

import news.letknow.database.MessageStore;

/**
 * The identity keys of contacts (table identities of the message store): the key trusted for each
 * address.
 */
public class SessionManager {

    private final MessageStore store;

    public SessionManager(Context context) {
        this.store = MessageStore.getInstance(context);
    }

    /**
     * Trusts a key for an address. Returns true when it replaced another key.
     */
    public boolean saveIdentity(SignalProtocolAddress address, IdentityKey identityKey, boolean nonBlockingApproval) {
        IdentityKey stored = getIdentity(address);
        if (stored != null && Arrays.equals(stored.serialize(), identityKey.serialize())) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("address", address.getName());
        values.put("identity_key", identityKey.serialize());
        values.put("nonblocking_approval", nonBlockingApproval ? 1 : 0);
        values.put("timestamp", System.currentTimeMillis());
        store.getWritableDatabase().insertWithOnConflict("identities", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        return stored != null;
    }

    /** The key trusted for an address, or null before one was saved. */
    public IdentityKey getIdentity(SignalProtocolAddress address) {
        try (Cursor cursor = store.getReadableDatabase().query("identities", new String[]{"identity_key"},
                "address = ?", new String[]{address.getName()}, null, null, null)) {
            return cursor.moveToFirst() ? new IdentityKey(cursor.getBlob(0), 0) : null;
        } catch (InvalidKeyException e) {
            throw new IllegalStateException("Stored identity key is invalid", e);
        }
    }
}
