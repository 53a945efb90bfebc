/*
 * Builds the payment-request message when the job runner calls createMessage on its background
 * thread. The invoice names the wallet's address and an amount whose currency is looked up by
 * using the wallet coin's code as a ticker. The invoice goes into the payment message as JSON in
 * its first optional, the second optional stays absent, and the notes become the body.
 */
package news.letknow.jobs.payment;

import android.content.Context;

import com.google.gson.Gson;

import org.whispersystems.libsignal.util.guava.Optional;
import org.whispersystems.signalservice.api.messages.payment.SignalServiceInvoice;
import org.whispersystems.signalservice.api.messages.payment.SignalServicePaymentAmount;
import org.whispersystems.signalservice.api.messages.payment.SignalServicePaymentMessage;

import news.letknow.jobs.JobRunner;
import news.letknow.messaging.model.Message;
import news.letknow.recipients.Recipient;
import news.letknow.wallet.model.PersonalAccount;
import news.letknow.wallet.ui.WalletIconResolver;
import news.letknow.wallet.ui.amount.CryptoAmount;

/**
 * Asks a contact for a payment: sends them an invoice for the amount, payable to the wallet, with
 * the notes as the message's text. The invoice travels as its JSON form.
 */
public class SendPaymentJob implements JobRunner.MessageJob {

    private final Recipient recipient;
    private final PersonalAccount account;
    private final CryptoAmount amount;
    private final String notes;

    public SendPaymentJob(Context context, Recipient recipient, PersonalAccount account, CryptoAmount amount, String notes) {
        this.recipient = recipient;
        this.account = account;
        this.amount = amount;
        this.notes = notes;
    }

    @Override
    public Message createMessage() {
        SignalServiceInvoice invoice = new SignalServiceInvoice(WalletIconResolver.getAddress(account), new SignalServicePaymentAmount(
                SignalServicePaymentAmount.resolveCurrencyByTicker(account.getCoin().getCode()), amount.getValue()));
        // The recipient and notes are the ones given to the constructor, and the invoice reaches
        // the recipient only as this JSON string.
        return new Message(recipient, notes, 0,
                new SignalServicePaymentMessage(Optional.of(new Gson().toJson(invoice)), Optional.absent()));
    }
}
