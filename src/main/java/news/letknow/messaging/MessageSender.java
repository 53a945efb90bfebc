package news.letknow.messaging;

import android.content.ContentValues;
import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import news.letknow.database.Address;
import news.letknow.database.DatabaseProvider;
import news.letknow.database.MessageStore;
import news.letknow.database.model.Message;
import news.letknow.event.ConversationUpdatedEvent;

/**
 * Sends messages: an outgoing message goes into its conversation in the app's message store, and
 * the screens showing the conversation are told (ConversationUpdatedEvent).
 */
public final class MessageSender {

    /**
     * Told once a sent message is stored.
     */
    public interface InsertListener {
        void onComplete(long threadId, long messageId);
    }

    private MessageSender() {
    }

    /**
     * Sends a message into a conversation; threadId -1 means the conversation with the message's
     * recipient. Returns the conversation id.
     */
    public static long send(Context context, news.letknow.messaging.model.Message message, long threadId, InsertListener listener) {
        long conversationId = threadId != -1 ? threadId
                : DatabaseProvider.getConversationDatabase(context).getConversationId(message.getRecipient());
        long now = System.currentTimeMillis();
        long flags = message.getFlags() | (message.getPayment() != null ? Message.PAYMENT : 0);
        long messageId = DatabaseProvider.getMessageRepository(context).insert(conversationId, false,
                Message.BASE_OUTGOING | flags, message.getRecipient().getAddress(), 1, now, now,
                message.getBody(), true, message.getPayment(), null);
        EventBus.getDefault().post(new ConversationUpdatedEvent(conversationId));
        if (listener != null) {
            listener.onComplete(conversationId, messageId);
        }
        return conversationId;
    }

    /**
     * Sends a stored outgoing message again: it is marked sent, at the time of the resend.
     */
    public static void resend(Context context, Message message) {
        ContentValues values = new ContentValues();
        values.put("type", (message.getType() & ~Message.BASE_TYPE_MASK) | Message.BASE_OUTGOING);
        values.put("date_sent", System.currentTimeMillis());
        MessageStore.getInstance(context).getWritableDatabase().update("message", values, "_id = ?",
                new String[]{String.valueOf(message.getId())});
        EventBus.getDefault().post(new ConversationUpdatedEvent(message.getThreadId()));
    }

    /**
     * Sends a stored group message again to one member only (the one whose identity key was
     * refused); the message is stored once, so it is marked sent like {@link #resend(Context, Message)}.
     */
    public static void resend(Context context, Message message, Address filterAddress) {
        if (message.getRecipient().isGroup() && !message.getRecipient().getMembers().isEmpty()) {
            boolean member = false;
            for (news.letknow.recipients.Recipient recipient : message.getRecipient().getMembers()) {
                member |= filterAddress.equals(recipient.getAddress());
            }
            if (!member) {
                return;
            }
        }
        resend(context, message);
    }
}
