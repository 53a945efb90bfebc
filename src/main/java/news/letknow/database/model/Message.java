package news.letknow.database.model;

/**
 * A message of the app's own message store. Text and media messages are kept apart, so a
 * message is known by its id together with the media flag.
 */
public class Message {
    private final long messageId;
    private final boolean mediaMessage;
    private final long threadId;
    private final long dateReceived;
    private final long dateSent;
    private final boolean outgoing;

    public Message(long messageId, boolean mediaMessage, long threadId, long dateReceived, long dateSent, boolean outgoing) {
        this.messageId = messageId;
        this.mediaMessage = mediaMessage;
        this.threadId = threadId;
        this.dateReceived = dateReceived;
        this.dateSent = dateSent;
        this.outgoing = outgoing;
    }

    public long getMessageId() {
        return messageId;
    }

    public boolean isMediaMessage() {
        return mediaMessage;
    }

    public long getThreadId() {
        return threadId;
    }

    public long getDateReceived() {
        return dateReceived;
    }

    public long getDateSent() {
        return dateSent;
    }

    public boolean isOutgoing() {
        return outgoing;
    }
}
