package news.letknow.database.model;

import org.whispersystems.libsignal.util.guava.Optional;
import org.whispersystems.signalservice.api.messages.payment.SignalServicePaymentMessage;

import java.util.Collections;
import java.util.List;

import news.letknow.recipients.Recipient;

/**
 * A message of the app's own message store. Text and media messages are kept apart, so a
 * message is known by its id together with the media flag.
 */
public class Message {

    /** Base types (the low five bits of the type). */
    public static final long BASE_INCOMING = 1;
    public static final long BASE_OUTGOING = 2;
    public static final long BASE_INCOMING_CALL = 3;
    public static final long BASE_OUTGOING_CALL = 4;
    public static final long BASE_MISSED_CALL = 5;
    /** Outgoing, not delivered (e.g. refused for a changed identity key); resending sends it. */
    public static final long BASE_SENT_FAILED = 6;
    public static final long BASE_TYPE_MASK = 0x1F;

    /** Flags over the base type. */
    public static final long BAD_ENCRYPTED = 1 << 5;
    public static final long NO_SESSION = 1 << 6;
    public static final long LEGACY = 1 << 7;
    public static final long END_SESSION = 1 << 8;
    public static final long GROUP_UPDATE = 1 << 9;
    public static final long GROUP_QUIT = 1 << 10;
    public static final long IDENTITY_CHANGE = 1 << 11;
    public static final long IDENTITY_VERIFIED = 1 << 12;
    public static final long IDENTITY_UNVERIFIED = 1 << 13;
    public static final long KEY_EXCHANGE = 1 << 14;
    public static final long DRAFT = 1 << 15;
    public static final long JITSI_CALL = 1 << 16;
    public static final long BLOG = 1 << 17;
    public static final long POST = 1 << 18;
    public static final long CONTACT = 1 << 19;
    public static final long EXPIRATION_TIMER_UPDATE = 1 << 20;
    public static final long CONTENT = 1 << 21;
    public static final long PAYMENT = 1 << 22;

    private final long messageId;
    private final boolean mediaMessage;
    private final long threadId;
    private final long dateReceived;
    private final long dateSent;
    private final boolean outgoing;
    private long type;
    private Recipient recipient;
    private Recipient individualRecipient;
    private int recipientDeviceId = 1;
    private String body;
    private boolean read;
    private long expiresIn;
    private List<news.letknow.database.records.MessageRecord> identityMismatches = Collections.emptyList();
    private SignalServicePaymentMessage payment;

    public Message(long messageId, boolean mediaMessage, long threadId, long dateReceived, long dateSent, boolean outgoing) {
        this.messageId = messageId;
        this.mediaMessage = mediaMessage;
        this.threadId = threadId;
        this.dateReceived = dateReceived;
        this.dateSent = dateSent;
        this.outgoing = outgoing;
    }

    /**
     * A stored message: its type decides the direction; the recipient is the conversation's, the
     * individual recipient the sender (incoming) or the conversation's recipient (outgoing).
     */
    public Message(long messageId, boolean mediaMessage, long threadId, long type, Recipient recipient,
                   Recipient individualRecipient, int recipientDeviceId, long dateSent, long dateReceived,
                   String body, boolean read, long expiresIn,
                   List<news.letknow.database.records.MessageRecord> identityMismatches,
                   SignalServicePaymentMessage payment) {
        this(messageId, mediaMessage, threadId, dateReceived, dateSent, isOutgoingType(type));
        this.type = type;
        this.recipient = recipient;
        this.individualRecipient = individualRecipient;
        this.recipientDeviceId = recipientDeviceId;
        this.body = body;
        this.read = read;
        this.expiresIn = expiresIn;
        this.identityMismatches = identityMismatches;
        this.payment = payment;
    }

    public static boolean isOutgoingType(long type) {
        long base = type & BASE_TYPE_MASK;
        return base == BASE_OUTGOING || base == BASE_OUTGOING_CALL || base == BASE_SENT_FAILED;
    }

    public long getId() {
        return messageId;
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

    public long getType() {
        return type;
    }

    public Recipient getRecipient() {
        return recipient;
    }

    public Recipient getIndividualRecipient() {
        return individualRecipient;
    }

    public int getRecipientDeviceId() {
        return recipientDeviceId;
    }

    /** The text; for a push message whose decryption waits, the base64 of its payload. */
    public String getBody() {
        return body;
    }

    public boolean isRead() {
        return read;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    /** A push message whose payload is a content (not a legacy) message. */
    public boolean isContentMessage() {
        return (type & CONTENT) != 0;
    }

    public boolean isPayment() {
        return (type & PAYMENT) != 0;
    }

    /** The identity keys that did not match when the message was sent or received. */
    public List<news.letknow.database.records.MessageRecord> getIdentityMismatches() {
        return identityMismatches;
    }

    public Content getContent() {
        return new Content(payment);
    }

    /**
     * The parts of a message beyond its text.
     */
    public static class Content {
        private final SignalServicePaymentMessage paymentMessage;

        Content(SignalServicePaymentMessage paymentMessage) {
            this.paymentMessage = paymentMessage;
        }

        public Optional<SignalServicePaymentMessage> getPaymentMessage() {
            return Optional.fromNullable(paymentMessage);
        }
    }
}
