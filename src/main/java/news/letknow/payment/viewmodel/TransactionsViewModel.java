/*
 * Loads the public wallet accounts of one recipient that is not a group. create checks the
 * recipient and passes its address in phone format, and the constructor starts the lookup at once.
 * RecipientLookupRepository resolves that address to a user, then to wallets, and
 * RecentTransactionsCallback writes the result into the transactions LiveData. reload runs the
 * same lookup again.
 */
package news.letknow.payment.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import news.letknow.payment.recipient.RecipientLookupRepository;
import news.letknow.recipients.Recipient;
import news.letknow.wallet.model.PersonalAccount;

public class TransactionsViewModel extends AndroidViewModel {

    private final RecipientLookupRepository repository = new RecipientLookupRepository();
    final MutableLiveData<List<PersonalAccount>> transactions = new MutableLiveData<>();
    private final String address;

    /**
     * Private, so instances come only from create, after its group check.
     */
    private TransactionsViewModel(Application application, String address) {
        super(application);
        this.address = address;
        loadTransactions();
    }

    private void loadTransactions() {
        repository.lookupRecipients(getApplication(), address, new RecentTransactionsCallback(this));
    }

    public LiveData<List<PersonalAccount>> getTransactions() {
        return transactions;
    }

    public void reload() {
        loadTransactions();
    }

    public static TransactionsViewModel create(Application application, Recipient recipient) {
        if (recipient.isGroup()) {
            // Groups are rejected before any request starts.
            throw new IllegalArgumentException();
        }
        // This phone-format string is the id later sent to the user profile lookup.
        return new TransactionsViewModel(application, recipient.getAddress().toPhoneString());
    }
}
