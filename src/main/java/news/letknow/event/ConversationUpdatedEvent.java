package news.letknow.event;

/**
 * Posted on the default EventBus when a conversation's content has changed.
 */
public class ConversationUpdatedEvent {

    private final long conversationId;

    public ConversationUpdatedEvent(long conversationId) {
        this.conversationId = conversationId;
    }

    public long getConversationId() {
        return conversationId;
    }
}
