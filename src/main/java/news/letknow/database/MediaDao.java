/*
 * Lists a conversation's attachments for three tabs (images and videos, audio, and everything
 * else) by joining part to message and filtering on the part's content type. All three queries
 * share one SELECT prefix and ORDER suffix and only swap the type filter. Each row becomes an
 * Attachment wrapped in a MediaItem, dated by the message's sent time. delete removes one
 * attachment and, in the same transaction, removes its message once nothing is left in it.
 */
package news.letknow.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import news.letknow.lists.model.items.ListItem;
import news.letknow.lists.model.items.MediaList;
import news.letknow.lists.model.items.RecordComparator;

/**
 * The attachments (table part) of a conversation's media messages, as the shared-media tabs list
 * them: newest message first.
 */
public class MediaDao {
    /**
     * The string ends with AND so that a type filter can be appended, and its single ? is bound to
     * the conversation id.
     */
    private static final String SELECT = "SELECT part._id, part.message_id, part.content_type, part.name, part.size, "
            + "part.data, message.date_sent FROM part JOIN message ON part.message_id = message._id "
            + "WHERE message.thread_id = ? AND ";
    /**
     * The part id breaks ties between attachments with the same sent time, so the order stays the
     * same across reloads.
     */
    private static final String ORDER = " ORDER BY message.date_sent DESC, part._id DESC";
    private static final String VISUAL = "(part.content_type LIKE 'image/%' OR part.content_type LIKE 'video/%')";
    private static final String AUDIO = "part.content_type LIKE 'audio/%'";
    /**
     * FILES is the complement of the other two filters, plus rows with no content type, which LIKE
     * never matches. For example, application/pdf and NULL land here, while image/png does not.
     */
    private static final String FILES = "(part.content_type IS NULL OR NOT (" + VISUAL + " OR " + AUDIO + "))";

    /**
     * Any SQLiteOpenHelper can be passed here; the provider passes the shared MessageStore.
     */
    private final SQLiteOpenHelper store;

    public MediaDao(SQLiteOpenHelper store) {
        this.store = store;
    }

    /** Images and videos. */
    public MediaList<MediaItem> queryVisualMedia(long conversationId) {
        return query(VISUAL, conversationId);
    }

    /** Audio recordings and tracks. */
    public MediaList<MediaItem> queryAudio(long conversationId) {
        return query(AUDIO, conversationId);
    }

    /** Every other attachment (documents). */
    public MediaList<MediaItem> queryFiles(long conversationId) {
        return query(FILES, conversationId);
    }

    private MediaList<MediaItem> query(String where, long conversationId) {
        List<MediaItem> items = new ArrayList<>();
        try (Cursor cursor = store.getReadableDatabase().rawQuery(SELECT + where + ORDER,
                new String[]{String.valueOf(conversationId)})) {
            while (cursor.moveToNext()) {
                // Columns are read by position, so this order must match the SELECT list: id,
                // message id, content type, name, size, data path, and then date_sent.
                Attachment attachment = new Attachment(cursor.getLong(0), cursor.getLong(1), cursor.getString(2),
                        cursor.getString(3), cursor.getLong(4), cursor.getString(5));
                items.add(new MediaItem(attachment, cursor.getLong(6)));
            }
        }
        return new MediaList<>(items);
    }

    /**
     * Removes the attachment; its message goes too when it holds nothing else (no other attachment,
     * no text). Returns whether the message was removed.
     */
    public boolean delete(Attachment attachment) {
        SQLiteDatabase db = store.getWritableDatabase();
        String[] messageId = {String.valueOf(attachment.getMessageId())};
        boolean messageDeleted = false;
        db.beginTransaction();
        try {
            // The part is deleted first so that the count below no longer includes it.
            db.delete("part", "_id = ?", new String[]{String.valueOf(attachment.getId())});
            long parts;
            String body = null;
            // One query returns both the number of remaining parts and the message body. If the
            // message row is missing, parts stays at -1 and no message delete follows.
            try (Cursor cursor = db.rawQuery("SELECT (SELECT COUNT(*) FROM part WHERE message_id = ?), body FROM message WHERE _id = ?",
                    new String[]{messageId[0], messageId[0]})) {
                parts = cursor.moveToFirst() ? cursor.getLong(0) : -1;
                if (parts >= 0) {
                    body = cursor.getString(1);
                }
            }
            // For example, a message with two images and no text survives the first delete (one
            // part is left) and is removed by the second. Any non-empty body keeps the message.
            if (parts == 0 && TextUtils.isEmpty(body)) {
                messageDeleted = db.delete("message", "_id = ?", messageId) > 0;
            }
            // Without this call, endTransaction rolls back both deletes.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return messageDeleted;
    }

    /**
     * An attachment of a media message (a row of table part).
     */
    public static class Attachment {
        private final long id;
        private final long messageId;
        private final String contentType;
        private final String fileName;
        private final long size;
        /**
         * The path of the stored file, as kept in part.data.
         */
        private final String dataPath;

        public Attachment(long id, long messageId, String contentType, String fileName, long size, String dataPath) {
            this.id = id;
            this.messageId = messageId;
            this.contentType = contentType;
            this.fileName = fileName;
            this.size = size;
            this.dataPath = dataPath;
        }

        public long getId() {
            return id;
        }

        public long getMessageId() {
            return messageId;
        }

        public String getContentType() {
            return contentType;
        }

        /** The file name the sender gave, else the name of the stored file. */
        public String getFileName() {
            // With no sender-given name, the name is the last element of the stored path. new File
            // throws if that path is also null.
            return fileName != null ? fileName : getFile().getName();
        }

        public long getSize() {
            return size;
        }

        /** The stored data of the attachment. */
        public File getFile() {
            return new File(dataPath);
        }
    }

    /**
     * One attachment in a shared-media tab, placed in time by its message's sent date.
     */
    public static class MediaItem implements ListItem {
        private final Attachment attachment;
        /**
         * This is the message's date_sent, not its receive time.
         */
        private final long date;

        public MediaItem(Attachment attachment, long date) {
            this.attachment = attachment;
            this.date = date;
        }

        public Attachment getAttachment() {
            return attachment;
        }

        @Override
        public long getTimestamp() {
            return date;
        }

        @Override
        public int compareWith(ListItem other) {
            // Both comparison methods pass their arguments straight to RecordComparator.compare.
            return RecordComparator.compare(this, other);
        }

        @Override
        public int compareTo(Object other) {
            return RecordComparator.compare(this, other);
        }

        /** One item per attachment, so a reloaded list keeps the selection. */
        @Override
        public boolean equals(Object other) {
            // Equality and hash use only the attachment id, so items from two separate queries for
            // the same part compare equal.
            return other instanceof MediaItem && ((MediaItem) other).attachment.getId() == attachment.getId();
        }

        @Override
        public int hashCode() {
            return Long.hashCode(attachment.getId());
        }
    }
}
