/*
 * Static factories hand out accessor objects that all sit on the one MessageStore returned by
 * MessageStore.getInstance, so every accessor made within the same application reads and writes
 * the same database. Each call builds a new accessor, and only the store is shared between them.
 * Accessors that resolve addresses or recipients are given the application context rather than the
 * caller's context.
 */
package news.letknow.database;

import android.content.Context;

/**
 * Hands out the parts of the app's own message store (see {@link MessageStore}).
 */
public final class DatabaseProvider {

    /**
     * Private constructor: the class is never instantiated, and only its static methods are
     * called.
     */
    private DatabaseProvider() {
    }

    private static MessageStore store(Context context) {
        return MessageStore.getInstance(context);
    }

    public static MessageRepository getMessageRepository(Context context) {
        return new MessageRepository(context.getApplicationContext(), store(context));
    }

    public static MessageQuery getMessageQuery(Context context) {
        return new MessageQuery(store(context));
    }

    public static ConversationDatabase getConversationDatabase(Context context) {
        return new ConversationDatabase(context.getApplicationContext(), store(context));
    }

    public static GroupDatabase getGroupDatabase(Context context) {
        return new GroupDatabase(context.getApplicationContext(), store(context));
    }

    public static RecipientDatabase getRecipientDatabase(Context context) {
        return new RecipientDatabase(store(context));
    }

    /** The text (non-media) messages. */
    public static IdentityDatabase getTextDatabase(Context context) {
        // One class serves both text and media messages, and this flag picks which rows it touches
        // by the message table's media column.
        return new IdentityDatabase(store(context), false);
    }

    /** The media messages. */
    public static IdentityDatabase getMediaDatabase(Context context) {
        return new IdentityDatabase(store(context), true);
    }

    /** The attachments of the media messages, as the shared-media tabs list them. */
    public static MediaDao getMediaDao(Context context) {
        return new MediaDao(store(context));
    }

    public static PushDatabase getPushDatabase(Context context) {
        return new PushDatabase(store(context));
    }
}
