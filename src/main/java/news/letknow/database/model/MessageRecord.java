/*
 * Summarises one conversation for the list by holding its last message's values, and decodes that
 * message's type word with the masks defined on Message. The low five bits are the base, compared
 * for direction and calls. Every other predicate tests flag bits above the base independently, so
 * several can be true together, such as a draft that is also a group update.
 */
package news.letknow.database.model;

import news.letknow.recipients.Recipient;

/**
 * A conversation of the conversation list, with the type, text and time of its last message.
 */
public class MessageRecord {

    private final long threadId;
    private final Recipient recipient;
    private final long type;
    private final String body;
    private final long date;
    private final long expiresIn;
    private final boolean read;

    public MessageRecord(long threadId, Recipient recipient, long type, String body, long date, long expiresIn, boolean read) {
        this.threadId = threadId;
        this.recipient = recipient;
        this.type = type;
        this.body = body;
        this.date = date;
        this.expiresIn = expiresIn;
        this.read = read;
    }

    /** The conversation (thread) id. */
    public long getId() {
        return threadId;
    }

    public Recipient getRecipient() {
        return recipient;
    }

    public String getBody() {
        return body;
    }

    public long getDate() {
        return date;
    }

    /** The disappearing-messages time, in milliseconds. */
    public long getExpiresIn() {
        return expiresIn;
    }

    /** Every incoming message of the conversation has been read. */
    public boolean isRead() {
        return read;
    }

    /**
     * True when the flag's bit is set, whatever the base or the other flags are.
     */
    private boolean has(long flag) {
        return (type & flag) != 0;
    }

    /**
     * Masking off the bits above the fifth keeps flags from changing the base: 0x22 (34) gives
     * base 2, outgoing, while has still sees its BAD_ENCRYPTED bit (32).
     */
    private long base() {
        return type & Message.BASE_TYPE_MASK;
    }

    /**
     * Delegates to Message.isOutgoingType so the list and the stored message agree: base 2, 4 or 6
     * counts as outgoing, so an outgoing call is outgoing too.
     */
    public boolean isOutgoing() {
        return Message.isOutgoingType(type);
    }

    public boolean isBadEncryptedMessage() {
        return has(Message.BAD_ENCRYPTED);
    }

    public boolean isNoSession() {
        return has(Message.NO_SESSION);
    }

    public boolean isLegacyMessage() {
        return has(Message.LEGACY);
    }

    public boolean isEndSession() {
        return has(Message.END_SESSION);
    }

    public boolean isGroupUpdate() {
        return has(Message.GROUP_UPDATE);
    }

    public boolean isGroupQuit() {
        return has(Message.GROUP_QUIT);
    }

    /**
     * True when any of the three identity bits is set; the three single-flag methods below tell
     * them apart.
     */
    public boolean isIdentityUpdate() {
        return has(Message.IDENTITY_CHANGE) || has(Message.IDENTITY_VERIFIED) || has(Message.IDENTITY_UNVERIFIED);
    }

    public boolean isIdentityChange() {
        return has(Message.IDENTITY_CHANGE);
    }

    public boolean isIdentityVerified() {
        return has(Message.IDENTITY_VERIFIED);
    }

    public boolean isIdentityUnverified() {
        return has(Message.IDENTITY_UNVERIFIED);
    }

    public boolean isKeyExchange() {
        return has(Message.KEY_EXCHANGE);
    }

    public boolean isDraft() {
        return has(Message.DRAFT);
    }

    public boolean isJitsiCallInvitation() {
        return has(Message.JITSI_CALL);
    }

    public boolean isBlogOrPost() {
        return has(Message.BLOG) || has(Message.POST);
    }

    public boolean isBlog() {
        return has(Message.BLOG);
    }

    public boolean isContactShare() {
        return has(Message.CONTACT);
    }

    public boolean isExpirationTimerUpdate() {
        return has(Message.EXPIRATION_TIMER_UPDATE);
    }

    public boolean isCall() {
        // Base 3, 4 or 5. A missed call has no method of its own, so this is the only predicate
        // here that reports it.
        return isIncomingCall() || isOutgoingCall() || base() == Message.BASE_MISSED_CALL;
    }

    public boolean isIncomingCall() {
        return base() == Message.BASE_INCOMING_CALL;
    }

    public boolean isOutgoingCall() {
        return base() == Message.BASE_OUTGOING_CALL;
    }
}
