/*
 * Resolves the recipient of an invoice and reports the outcome. loadInvoice clears the status,
 * then asks a WalletLoader for the account at the invoice's recipient address. SendPaymentCallback
 * stores the account and COMPLETED on success, or FAILED on error. reload repeats the same lookup.
 */
package news.letknow.payment.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import news.letknow.payment.repository.WalletLoader;
import news.letknow.wallet.model.PersonalAccount;
import org.whispersystems.signalservice.api.messages.payment.SignalServiceInvoice;

public class PaymentInvoiceViewModel extends ViewModel {

    public enum PaymentStatus {
        COMPLETED,
        FAILED
    }

    private final SignalServiceInvoice invoice;
    private final WalletLoader walletLoader;
    /**
     * Package-private so that SendPaymentCallback, in the same package, can write both this field
     * and status.
     */
    final MutableLiveData<PersonalAccount> recipientData = new MutableLiveData<>();
    final MutableLiveData<PaymentStatus> status = new MutableLiveData<>();

    public PaymentInvoiceViewModel(SignalServiceInvoice invoice) {
        this.invoice = invoice;
        // The loader is bound once to the currency of the invoice amount, and every reload reuses
        // it.
        this.walletLoader = new WalletLoader(invoice.getAmount().getCurrency());
        loadInvoice();
    }

    private void loadInvoice() {
        // Status reads null from here until the callback stores COMPLETED or FAILED; setValue
        // requires the main thread.
        status.setValue((PaymentStatus) null);
        walletLoader.loadByAddress(invoice.getRecipient(), new SendPaymentCallback(this));
    }

    public LiveData<PaymentStatus> getStatus() {
        return status;
    }

    public LiveData<PersonalAccount> getRecipientData() {
        return recipientData;
    }

    public void reload() {
        loadInvoice();
    }
}
