/*
 * Holds one recipient account as LiveData, set to null on creation. Unlike the selection model,
 * setRecipient uses setValue, so it must run on the main thread and takes effect at once.
 */
package news.letknow.payment.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import news.letknow.wallet.model.PersonalAccount;

public final class RecipientViewModel extends ViewModel {

    private final MutableLiveData<PersonalAccount> recipient = new MutableLiveData<>();

    public RecipientViewModel() {
        setRecipient(null);
    }

    public void setRecipient(PersonalAccount recipient) {
        this.recipient.setValue(recipient);
    }

    public LiveData<PersonalAccount> getRecipient() {
        return recipient;
    }
}
