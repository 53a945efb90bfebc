/*
 * Holds one selected recipient account as LiveData, set to null on creation. setRecipient uses
 * postValue, so it works from any thread, but observers see the change only after the main thread
 * applies it.
 */
package news.letknow.payment.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import news.letknow.wallet.model.PersonalAccount;

public final class RecipientSelectionViewModel extends ViewModel {

    private final MutableLiveData<PersonalAccount> recipient = new MutableLiveData<>();

    public RecipientSelectionViewModel() {
        setRecipient(null);
    }

    public void setRecipient(PersonalAccount recipient) {
        this.recipient.postValue(recipient);
    }

    public LiveData<PersonalAccount> getRecipient() {
        return recipient;
    }
}
