package news.letknow.messaging.model;

import android.content.Context;

import org.whispersystems.libsignal.util.guava.Optional;
import org.whispersystems.signalservice.api.messages.payment.SignalServicePaymentMessage;

import news.letknow.recipients.Recipient;
import news.letknow.wallet.client.GsonProvider;
import news.letknow.wallet.model.AccountTransaction;
import news.letknow.wallet.ui.amount.CryptoAmount;
import news.letknow.wallet.ui.amount.CryptoCurrency;

/**
 * Tells the recipient of a payment about it: the message carries the payment's transaction (as the
 * wallet server's JSON) and shows its amount as text.
 */
public class TransferMessage extends Message {

    public TransferMessage(Context context, Recipient recipient, AccountTransaction transaction) {
        super(recipient,
                new CryptoAmount(context, CryptoCurrency.from(transaction), transaction.getAmount()).toDisplayString(),
                0,
                new SignalServicePaymentMessage(Optional.absent(),
                        Optional.of(new GsonProvider().getGson().toJson(transaction))));
    }
}
