/*
 * Writes and reads rows of table message, with the attachments of media messages kept in table
 * part. insert stores a message and its parts in one transaction, then records the links in its
 * text in the Room database. Reads go through StoreSession, which turns each cursor row into a
 * Message or MediaMessage, resolving recipients and decoding mismatched identities and payment
 * fields. The position methods count the rows that sort ahead of a message in the newest-first
 * order getConversation uses, so their results line up with that cursor's rows.
 */
package news.letknow.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Patterns;

import org.joda.time.DateTime;
import org.whispersystems.libsignal.util.guava.Optional;
import org.whispersystems.signalservice.api.messages.payment.SignalServicePaymentMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import news.letknow.database.model.MediaMessage;
import news.letknow.database.model.Message;
import news.letknow.recipients.Recipient;
import news.letknow.room.AppDatabase;
import news.letknow.room.entity.SyncRecord;

/**
 * The messages of the message store (table message, attachments in part), read per conversation
 * newest first, as the conversation screen lists them.
 */
public class MessageRepository {

    /**
     * Ties on receive time fall back to the id, which gives a total order that getPosition mirrors
     * in its count.
     */
    private static final String NEWEST_FIRST = "date_received DESC, _id DESC";

    private final Context context;
    private final MessageStore store;

    MessageRepository(Context context, MessageStore store) {
        this.context = context;
        this.store = store;
    }

    /**
     * The messages of a conversation, newest first.
     */
    public Cursor getConversation(long threadId) {
        // Selects every column. The caller owns the returned cursor and closes it, either directly
        // or through readerFor.
        return store.getReadableDatabase().query("message", null, "thread_id = ?",
                new String[]{String.valueOf(threadId)}, null, null, NEWEST_FIRST);
    }

    /**
     * The session takes over the cursor and closes it in close.
     */
    public StoreSession readerFor(Cursor cursor) {
        return new StoreSession(cursor);
    }

    public Message getMessage(long messageId) {
        // The session closes the cursor when done. An unknown id makes getNext return null.
        try (StoreSession session = readerFor(store.getReadableDatabase().query("message", null, "_id = ?",
                new String[]{String.valueOf(messageId)}, null, null, null))) {
            return session.getNext();
        }
    }

    public int getMessageCount(long conversationId) {
        return count("thread_id = ?", String.valueOf(conversationId));
    }

    /**
     * Where a message stands in its conversation listed newest first (only the unread ones with
     * unreadOnly); -1 when it is not there.
     */
    public int getPosition(long conversationId, long messageId, boolean unreadOnly) {
        // With unreadOnly, a message that has been read is not found and gives -1, and only unread
        // messages are counted ahead of it.
        String unread = unreadOnly ? " AND read = 0" : "";
        try (Cursor cursor = store.getReadableDatabase().query("message", new String[]{"date_received"},
                "_id = ? AND thread_id = ?" + unread, new String[]{String.valueOf(messageId), String.valueOf(conversationId)},
                null, null, null)) {
            if (!cursor.moveToFirst()) {
                return -1;
            }
            String date = String.valueOf(cursor.getLong(0));
            // Counts the messages ahead of this one in newest-first order: those with a later
            // receive time, or the same time and a larger id. For example, with messages received
            // at 300, 200 (id 7) and 200 (id 5), the target id 5 has two messages ahead of it, so
            // its position is 2.
            return count("thread_id = ?" + unread + " AND (date_received > ? OR (date_received = ? AND _id > ?))",
                    String.valueOf(conversationId), date, date, String.valueOf(messageId));
        }
    }

    /**
     * The position (newest first) of the first message received at or before the given time.
     */
    public int getPositionAt(long conversationId, boolean unreadOnly, DateTime time) {
        // Only strictly newer messages are counted, so the result is the index of the first
        // message at or before the time. A time earlier than every message gives the size of the
        // conversation.
        return count("thread_id = ?" + (unreadOnly ? " AND read = 0" : "") + " AND date_received > ?",
                String.valueOf(conversationId), String.valueOf(time.getMillis()));
    }

    private int count(String where, String... args) {
        try (Cursor cursor = store.getReadableDatabase().query("message", new String[]{"COUNT(*)"}, where, args,
                null, null, null)) {
            // COUNT always yields one row; the 0 fallback only covers a cursor with no rows.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /**
     * Stores a message in a conversation; a media message with its attachments. Returns its id.
     */
    public long insert(long threadId, boolean media, long type, Address address, int deviceId, long dateSent,
                       long dateReceived, String body, boolean read, SignalServicePaymentMessage payment,
                       List<MediaMessage.Slide> slides) {
        // The message and its parts share one transaction, so if inserting a part throws, the
        // message row is rolled back too.
        SQLiteDatabase db = store.getWritableDatabase();
        long id;
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("thread_id", threadId);
            values.put("media", media ? 1 : 0);
            values.put("type", type);
            values.put("address", address.serialize());
            values.put("address_device_id", deviceId);
            values.put("date_sent", dateSent);
            values.put("date_received", dateReceived);
            values.put("body", body);
            values.put("read", read ? 1 : 0);
            // The payment columns stay NULL when there is no payment. orNull stores NULL for an
            // invoice or transaction the payment lacks.
            if (payment != null) {
                values.put("payment_invoice", payment.getInvoice().orNull());
                values.put("payment_transaction", payment.getTransaction().orNull());
            }
            // insertOrThrow returns the new row id, which becomes each part's message_id.
            id = db.insertOrThrow("message", null, values);
            if (slides != null) {
                for (MediaMessage.Slide slide : slides) {
                    ContentValues part = new ContentValues();
                    part.put("message_id", id);
                    part.put("content_type", slide.getContentType());
                    part.put("name", slide.getName());
                    part.put("size", slide.getSize());
                    part.put("data", slide.getData());
                    db.insertOrThrow("part", null, part);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // Runs after the transaction has ended, building a Message with only the fields the link
        // index uses.
        indexLinks(new Message(id, media, threadId, dateReceived, dateSent, Message.isOutgoingType(type)), body);
        return id;
    }

    /**
     * Keeps each link of a message's text in the Room index of links (messages_links), which the
     * conversation's shared links list.
     */
    private void indexLinks(Message message, String body) {
        // A message with no text has no links to record.
        if (body == null) {
            return;
        }
        // Each substring that Android's WEB_URL pattern finds is passed to insertMessage as its
        // own SyncRecord, once per match.
        Matcher matcher = Patterns.WEB_URL.matcher(body);
        while (matcher.find()) {
            AppDatabase.getInstance(context).syncRecordDao().insertMessage(new SyncRecord(message, matcher.group()));
        }
    }

    /**
     * Rewrites type and body together and leaves the other columns and the parts as they are.
     */
    public void updateBody(long messageId, long type, String body) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("body", body);
        store.getWritableDatabase().update("message", values, "_id = ?", new String[]{String.valueOf(messageId)});
    }

    private List<MediaMessage.Slide> getSlides(long messageId) {
        List<MediaMessage.Slide> slides = new ArrayList<>();
        try (Cursor cursor = store.getReadableDatabase().query("part", null, "message_id = ?",
                new String[]{String.valueOf(messageId)}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                slides.add(new MediaMessage.Slide(
                        cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("content_type")),
                        cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("size")),
                        cursor.getString(cursor.getColumnIndexOrThrow("data"))));
            }
        }
        return slides;
    }

    /**
     * Reads messages from a cursor of the message table, one at a time.
     */
    public class StoreSession implements AutoCloseable {
        /**
         * The cursor may be null; getNext then returns null and close does nothing.
         */
        private final Cursor cursor;

        StoreSession(Cursor cursor) {
            this.cursor = cursor;
        }

        /** The next message, or null at the end. */
        public Message getNext() {
            // Each call advances the cursor by one row, so every row is returned once.
            if (cursor == null || !cursor.moveToNext()) {
                return null;
            }
            long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
            long threadId = cursor.getLong(cursor.getColumnIndexOrThrow("thread_id"));
            boolean media = cursor.getInt(cursor.getColumnIndexOrThrow("media")) != 0;
            long type = cursor.getLong(cursor.getColumnIndexOrThrow("type"));
            Address address = Address.fromAddress(context, cursor.getString(cursor.getColumnIndexOrThrow("address")));
            // The conversation's address decides the recipient. When it is missing or equals the
            // sender, the sender is both recipient and individual; otherwise the conversation's
            // address becomes the recipient and the sender stays the individual.
            Address threadAddress = DatabaseProvider.getConversationDatabase(context).getAddress(threadId);
            Recipient individual = Recipient.from(context, address, false);
            Recipient recipient = threadAddress == null || threadAddress.equals(address)
                    ? individual : Recipient.from(context, threadAddress, false);
            int deviceId = cursor.getInt(cursor.getColumnIndexOrThrow("address_device_id"));
            long dateSent = cursor.getLong(cursor.getColumnIndexOrThrow("date_sent"));
            long dateReceived = cursor.getLong(cursor.getColumnIndexOrThrow("date_received"));
            String body = cursor.getString(cursor.getColumnIndexOrThrow("body"));
            boolean read = cursor.getInt(cursor.getColumnIndexOrThrow("read")) != 0;
            long expiresIn = cursor.getLong(cursor.getColumnIndexOrThrow("expires_in"));
            List<news.letknow.database.records.MessageRecord> mismatches =
                    IdentityDatabase.parseMismatches(context, cursor.getString(cursor.getColumnIndexOrThrow("mismatched_identities")));
            // Payment fields are read only when the type carries the PAYMENT bit. A NULL column
            // becomes an absent Optional.
            SignalServicePaymentMessage payment = (type & Message.PAYMENT) == 0 ? null : new SignalServicePaymentMessage(
                    Optional.fromNullable(cursor.getString(cursor.getColumnIndexOrThrow("payment_invoice"))),
                    Optional.fromNullable(cursor.getString(cursor.getColumnIndexOrThrow("payment_transaction"))));
            // Media rows also load their parts with a separate query on table part.
            if (media) {
                return new MediaMessage(id, threadId, type, recipient, individual, deviceId, dateSent, dateReceived,
                        body, read, expiresIn, mismatches, payment, getSlides(id));
            }
            // The media flag is passed as false because media rows have already returned above.
            return new Message(id, false, threadId, type, recipient, individual, deviceId, dateSent, dateReceived,
                    body, read, expiresIn, mismatches, payment);
        }

        @Override
        public void close() {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
