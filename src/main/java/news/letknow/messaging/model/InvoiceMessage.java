package news.letknow.messaging.model;

import org.whispersystems.libsignal.util.guava.Optional;
import org.whispersystems.signalservice.api.messages.payment.SignalServiceInvoice;
import org.whispersystems.signalservice.api.messages.payment.SignalServicePaymentMessage;

import news.letknow.recipients.Recipient;
import news.letknow.wallet.model.AccountTransaction;

/**
 * Tells the sender of an invoice that it was paid: a payment message naming neither an invoice nor
 * a transaction is the payment of an invoice; its text is the id of the paying transaction.
 */
public class InvoiceMessage extends Message {

    public InvoiceMessage(Recipient recipient, SignalServiceInvoice invoice, AccountTransaction transaction) {
        super(recipient, transaction.getTxid(), 0,
                new SignalServicePaymentMessage(Optional.absent(), Optional.absent()));
    }
}
