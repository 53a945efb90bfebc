/*
 * Holds the recipient, the source account and the amount for one payment. sendPayment hands them,
 * with the trimmed notes, to a SendPaymentJob that JobRunner runs; the view model neither waits
 * for nor reports the result.
 */
package news.letknow.payment.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import news.letknow.jobs.JobRunner;
import news.letknow.jobs.payment.SendPaymentJob;
import news.letknow.wallet.ui.amount.CryptoAmount;
import news.letknow.recipients.Recipient;
import news.letknow.wallet.model.PersonalAccount;

public class SendPaymentViewModel extends AndroidViewModel {

    private final Recipient recipient;
    private final PersonalAccount account;
    private final CryptoAmount amount;

    public SendPaymentViewModel(
            Application application,
            Recipient recipient, PersonalAccount account,
            CryptoAmount amount) {
        super(application);
        this.recipient = recipient;
        this.account = account;
        this.amount = amount;
    }

    public void sendPayment(String notes) {
        SendPaymentJob request = new SendPaymentJob(getApplication(),
                recipient, account,
                amount, notes.trim());
        JobRunner.run(getApplication(), request, -1L, null);
    }

    /**
     * Returns the PersonalAccount passed in as account, not the Recipient.
     */
    public PersonalAccount getRecipient() {
        return account;
    }
}
