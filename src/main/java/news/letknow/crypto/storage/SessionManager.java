/*
 * Backs the protocol library's store interface with four tables of the message store (identities,
 * sessions, prekeys, signed_prekeys) and a private preferences file. Reads go through blob, which
 * yields the first matching row's column or null, and id-keyed writes go through put. The user's
 * identity key pair and registration id are generated together on the first call of
 * getIdentityKeyPair and stored in one edit, which is why getLocalRegistrationId calls it before
 * reading the id. Stored records that fail to parse are thrown as unchecked exceptions, except
 * pre-keys, which surface as InvalidKeyIdException.
 */
package news.letknow.crypto.storage;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import org.whispersystems.libsignal.IdentityKey;
import org.whispersystems.libsignal.IdentityKeyPair;
import org.whispersystems.libsignal.InvalidKeyException;
import org.whispersystems.libsignal.InvalidKeyIdException;
import org.whispersystems.libsignal.SignalProtocolAddress;
import org.whispersystems.libsignal.state.PreKeyRecord;
import org.whispersystems.libsignal.state.SessionRecord;
import org.whispersystems.libsignal.state.SignalProtocolStore;
import org.whispersystems.libsignal.state.SignedPreKeyRecord;
import org.whispersystems.libsignal.util.KeyHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import news.letknow.database.MessageStore;

/**
 * The protocol state kept in the message store: the identity keys trusted for contacts
 * (identities), sessions, pre-keys and signed pre-keys; the user's own identity key pair and
 * registration id in the preferences, made on first use.
 */
public class SessionManager implements SignalProtocolStore {

    private static final String PREFS = "identity_store";

    private final MessageStore store;
    private final SharedPreferences prefs;

    public SessionManager(Context context) {
        this.store = MessageStore.getInstance(context);
        this.prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Trusts a key for an address. Returns true when it replaced another key.
     */
    public boolean saveIdentity(SignalProtocolAddress address, IdentityKey identityKey, boolean nonBlockingApproval) {
        IdentityKey stored = getIdentity(address);
        // Keys are compared by their serialized bytes; the same key returns false without a write,
        // so the stored timestamp and approval flag keep their old values.
        if (stored != null && Arrays.equals(stored.serialize(), identityKey.serialize())) {
            return false;
        }
        ContentValues values = new ContentValues();
        values.put("address", address.getName());
        values.put("identity_key", identityKey.serialize());
        values.put("nonblocking_approval", nonBlockingApproval ? 1 : 0);
        values.put("timestamp", System.currentTimeMillis());
        // With CONFLICT_REPLACE, a row that clashes on a unique constraint of the table is
        // replaced instead of the insert failing.
        store.getWritableDatabase().insertWithOnConflict("identities", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // True only when a different key was stored before; a first save returns false.
        return stored != null;
    }

    @Override
    public boolean saveIdentity(SignalProtocolAddress address, IdentityKey identityKey) {
        return saveIdentity(address, identityKey, false);
    }

    /** The key trusted for an address, or null before one was saved. */
    @Override
    public IdentityKey getIdentity(SignalProtocolAddress address) {
        byte[] key = blob("identities", "identity_key", "address = ?", address.getName());
        try {
            // The key is read from offset 0 of the blob; a bad blob becomes an unchecked
            // exception, as the interface method declares none.
            return key == null ? null : new IdentityKey(key, 0);
        } catch (InvalidKeyException e) {
            throw new IllegalStateException("Stored identity key is invalid", e);
        }
    }

    /** A key is trusted while none is known for the address, or when it is the known one. */
    @Override
    public boolean isTrustedIdentity(SignalProtocolAddress address, IdentityKey identityKey, Direction direction) {
        IdentityKey stored = getIdentity(address);
        // The direction is not used: the same rule holds for sending and receiving.
        return stored == null || stored.equals(identityKey);
    }

    /**
     * Synchronized so that two first calls at once cannot each generate a pair and store different
     * ones.
     */
    @Override
    public synchronized IdentityKeyPair getIdentityKeyPair() {
        String stored = prefs.getString("identity_key_pair", null);
        if (stored == null) {
            IdentityKeyPair pair = KeyHelper.generateIdentityKeyPair();
            // NO_WRAP keeps the Base64 on one line, and the decode below uses the same flag; the
            // pair and the registration id are put in one edit so they are stored together.
            prefs.edit().putString("identity_key_pair", Base64.encodeToString(pair.serialize(), Base64.NO_WRAP))
                    .putInt("registration_id", KeyHelper.generateRegistrationId(false)).apply();
            return pair;
        }
        try {
            return new IdentityKeyPair(Base64.decode(stored, Base64.NO_WRAP));
        } catch (InvalidKeyException e) {
            throw new IllegalStateException("Stored identity key pair is invalid", e);
        }
    }

    @Override
    public int getLocalRegistrationId() {
        // Called only for its side effect: it makes sure the pair and the registration id have
        // been generated and stored before the id is read.
        getIdentityKeyPair();
        return prefs.getInt("registration_id", 0);
    }

    @Override
    public PreKeyRecord loadPreKey(int preKeyId) throws InvalidKeyIdException {
        byte[] record = blob("prekeys", "record", "_id = ?", String.valueOf(preKeyId));
        try {
            if (record == null) {
                // This exception is not an IOException, so it passes straight out of the catch
                // below.
                throw new InvalidKeyIdException("No pre-key " + preKeyId);
            }
            return new PreKeyRecord(record);
        } catch (IOException e) {
            // A record that fails to parse is reported with the same exception type as a missing
            // one.
            throw new InvalidKeyIdException(e);
        }
    }

    @Override
    public void storePreKey(int preKeyId, PreKeyRecord record) {
        put("prekeys", preKeyId, record.serialize());
    }

    @Override
    public boolean containsPreKey(int preKeyId) {
        return blob("prekeys", "record", "_id = ?", String.valueOf(preKeyId)) != null;
    }

    @Override
    public void removePreKey(int preKeyId) {
        store.getWritableDatabase().delete("prekeys", "_id = ?", new String[]{String.valueOf(preKeyId)});
    }

    @Override
    public SignedPreKeyRecord loadSignedPreKey(int signedPreKeyId) throws InvalidKeyIdException {
        byte[] record = blob("signed_prekeys", "record", "_id = ?", String.valueOf(signedPreKeyId));
        try {
            if (record == null) {
                throw new InvalidKeyIdException("No signed pre-key " + signedPreKeyId);
            }
            return new SignedPreKeyRecord(record);
        } catch (IOException e) {
            throw new InvalidKeyIdException(e);
        }
    }

    @Override
    public List<SignedPreKeyRecord> loadSignedPreKeys() {
        List<SignedPreKeyRecord> records = new ArrayList<>();
        try (Cursor cursor = store.getReadableDatabase().query("signed_prekeys", new String[]{"record"},
                null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                records.add(new SignedPreKeyRecord(cursor.getBlob(0)));
            }
        } catch (IOException e) {
            // One unreadable record fails the whole list.
            throw new IllegalStateException("Stored signed pre-key is invalid", e);
        }
        return records;
    }

    @Override
    public void storeSignedPreKey(int signedPreKeyId, SignedPreKeyRecord record) {
        put("signed_prekeys", signedPreKeyId, record.serialize());
    }

    @Override
    public boolean containsSignedPreKey(int signedPreKeyId) {
        return blob("signed_prekeys", "record", "_id = ?", String.valueOf(signedPreKeyId)) != null;
    }

    @Override
    public void removeSignedPreKey(int signedPreKeyId) {
        store.getWritableDatabase().delete("signed_prekeys", "_id = ?", new String[]{String.valueOf(signedPreKeyId)});
    }

    /** The session with a device, or a fresh one when there is none. */
    @Override
    public SessionRecord loadSession(SignalProtocolAddress address) {
        byte[] record = blob("sessions", "record", "address = ? AND device = ?", address.getName(),
                String.valueOf(address.getDeviceId()));
        try {
            // A missing row yields an empty record rather than null; containsSession is what tells
            // the two cases apart.
            return record == null ? new SessionRecord() : new SessionRecord(record);
        } catch (IOException e) {
            throw new IllegalStateException("Stored session is invalid", e);
        }
    }

    @Override
    public List<Integer> getSubDeviceSessions(String name) {
        List<Integer> devices = new ArrayList<>();
        try (Cursor cursor = store.getReadableDatabase().query("sessions", new String[]{"device"},
                "address = ? AND device != 1", new String[]{name}, null, null, "device")) {
            while (cursor.moveToNext()) {
                devices.add(cursor.getInt(0));
            }
        }
        return devices;
    }

    @Override
    public void storeSession(SignalProtocolAddress address, SessionRecord record) {
        ContentValues values = new ContentValues();
        values.put("address", address.getName());
        values.put("device", address.getDeviceId());
        values.put("record", record.serialize());
        store.getWritableDatabase().insertWithOnConflict("sessions", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public boolean containsSession(SignalProtocolAddress address) {
        return blob("sessions", "record", "address = ? AND device = ?", address.getName(),
                String.valueOf(address.getDeviceId())) != null;
    }

    @Override
    public void deleteSession(SignalProtocolAddress address) {
        store.getWritableDatabase().delete("sessions", "address = ? AND device = ?",
                new String[]{address.getName(), String.valueOf(address.getDeviceId())});
    }

    @Override
    public void deleteAllSessions(String name) {
        // Removes the sessions of every device of the name.
        store.getWritableDatabase().delete("sessions", "address = ?", new String[]{name});
    }

    private byte[] blob(String table, String column, String where, String... args) {
        // No order is given, so when several rows match, the first one the query returns is used;
        // no row gives null.
        try (Cursor cursor = store.getReadableDatabase().query(table, new String[]{column}, where, args, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getBlob(0) : null;
        }
    }

    private void put(String table, int id, byte[] record) {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("record", record);
        // A row that clashes with an existing one on a unique column is replaced, so storing the
        // same id again overwrites the record instead of failing.
        store.getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
