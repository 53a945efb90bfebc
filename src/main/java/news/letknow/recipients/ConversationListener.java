package news.letknow.recipients;

/**
 * Told when a recipient's details (profile, members, blocked state) have changed.
 */
public interface ConversationListener {
    void onRecipientChanged(Recipient recipient);
}
