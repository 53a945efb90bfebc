package news.letknow.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own message store (file messages.db): conversations (thread), their text and media
 * messages (message, with the attachments of media messages in part), groups, recipients' settings,
 * envelopes waiting to be decrypted (push), and the protocol state: the identity keys of contacts
 * (identities), sessions, pre-keys and signed pre-keys.
 */
public class MessageStore extends SQLiteOpenHelper {

    private static final String NAME = "messages.db";
    private static final int VERSION = 1;

    private static MessageStore instance;
    private static Context instanceContext;

    private MessageStore(Context context) {
        super(context, NAME, null, VERSION);
    }

    /**
     * The store of this application; a new application (each test run starts one) opens its own.
     */
    public static synchronized MessageStore getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instanceContext != appContext) {
            instance = new MessageStore(appContext);
            instanceContext = appContext;
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE thread (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT NOT NULL UNIQUE)");
        db.execSQL("CREATE TABLE message (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER NOT NULL, "
                + "media INTEGER NOT NULL DEFAULT 0, type INTEGER NOT NULL DEFAULT 0, address TEXT, "
                + "address_device_id INTEGER NOT NULL DEFAULT 1, date_sent INTEGER NOT NULL, "
                + "date_received INTEGER NOT NULL, body TEXT, read INTEGER NOT NULL DEFAULT 0, "
                + "expires_in INTEGER NOT NULL DEFAULT 0, mismatched_identities TEXT, "
                + "payment_invoice TEXT, payment_transaction TEXT)");
        db.execSQL("CREATE INDEX message_thread_index ON message (thread_id, date_received)");
        db.execSQL("CREATE TABLE part (_id INTEGER PRIMARY KEY AUTOINCREMENT, message_id INTEGER NOT NULL, "
                + "content_type TEXT, name TEXT, size INTEGER NOT NULL DEFAULT 0, data TEXT)");
        db.execSQL("CREATE TABLE groups (group_id TEXT PRIMARY KEY, title TEXT, members TEXT)");
        db.execSQL("CREATE TABLE recipient (address TEXT PRIMARY KEY, blocked INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE push (_id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER, source TEXT, "
                + "device_id INTEGER, relay TEXT, legacy_msg BLOB, content BLOB, timestamp INTEGER)");
        db.execSQL("CREATE TABLE identities (address TEXT PRIMARY KEY, identity_key BLOB NOT NULL, "
                + "nonblocking_approval INTEGER NOT NULL DEFAULT 0, timestamp INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE sessions (address TEXT NOT NULL, device INTEGER NOT NULL, record BLOB NOT NULL, "
                + "PRIMARY KEY (address, device))");
        db.execSQL("CREATE TABLE prekeys (_id INTEGER PRIMARY KEY, record BLOB NOT NULL)");
        db.execSQL("CREATE TABLE signed_prekeys (_id INTEGER PRIMARY KEY, record BLOB NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Version 1 is the only schema so far: nothing to migrate.
    }
}
