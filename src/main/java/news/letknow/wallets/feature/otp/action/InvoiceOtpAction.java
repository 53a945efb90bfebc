/*
 * Pays a received invoice between two personal accounts and replies with an invoice message. The
 * amount comes from the invoice itself through CryptoAmount.from, with no memo. The invoice is
 * kept so that buildMessage can attach it together with the completed transaction.
 */
package news.letknow.wallets.feature.otp.action;

import android.content.Context;

import news.letknow.wallet.ui.amount.CryptoAmount;
import news.letknow.messaging.model.InvoiceMessage;
import news.letknow.messaging.model.Message;
import news.letknow.recipients.Recipient;
import news.letknow.wallet.model.AccountTransaction;
import news.letknow.wallet.model.PersonalAccount;

import org.whispersystems.signalservice.api.messages.payment.SignalServiceInvoice;

public class InvoiceOtpAction extends BaseOtpAction {

    private final SignalServiceInvoice invoice;

    public InvoiceOtpAction(Context context,
                            Recipient recipient,
                            PersonalAccount fromWallet,
                            PersonalAccount toWallet,
                            SignalServiceInvoice invoice) {
        // super must run first, so the amount is computed from the constructor argument, because
        // the invoice field is not yet set.
        super(recipient, fromWallet, toWallet, CryptoAmount.from(context, invoice), null);

        this.invoice = invoice;
    }

    @Override
    protected Message buildMessage(Context context, Recipient recipient, AccountTransaction transaction) {
        return new InvoiceMessage(recipient, invoice, transaction);
    }
}
