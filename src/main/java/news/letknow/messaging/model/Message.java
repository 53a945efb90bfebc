package news.letknow.messaging.model;

import org.whispersystems.signalservice.api.messages.payment.SignalServicePaymentMessage;

import news.letknow.recipients.Recipient;

/**
 * A message to send: to whom, its text, its kind (the flags of
 * {@link news.letknow.database.model.Message}, e.g. PAYMENT) and the payment it carries, if any.
 */
public class Message {

    private final Recipient recipient;
    private final String body;
    private final long flags;
    private final SignalServicePaymentMessage payment;

    public Message(Recipient recipient, String body, long flags, SignalServicePaymentMessage payment) {
        this.recipient = recipient;
        this.body = body;
        this.flags = flags;
        this.payment = payment;
    }

    public Message(Recipient recipient, String body) {
        this(recipient, body, 0, null);
    }

    public Recipient getRecipient() {
        return recipient;
    }

    public String getBody() {
        return body;
    }

    public long getFlags() {
        return flags;
    }

    public SignalServicePaymentMessage getPayment() {
        return payment;
    }
}
