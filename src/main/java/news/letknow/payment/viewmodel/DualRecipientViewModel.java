/*
 * Keeps two independent recipient accounts in separate LiveData values, both reset to null on
 * creation. The setters use postValue, so they work from any thread, but observers get the value
 * later on the main thread. A getValue right after a set can still return the old value.
 */
package news.letknow.payment.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import news.letknow.wallet.model.PersonalAccount;

public final class DualRecipientViewModel extends ViewModel {

    private final MutableLiveData<PersonalAccount> firstRecipient = new MutableLiveData<>();
    private final MutableLiveData<PersonalAccount> secondRecipient = new MutableLiveData<>();

    public DualRecipientViewModel() {
        setFirstRecipient(null);
        setSecondRecipient(null);
    }

    public void setFirstRecipient(PersonalAccount recipient) {
        this.firstRecipient.postValue(recipient);
    }

    public void setSecondRecipient(PersonalAccount recipient) {
        this.secondRecipient.postValue(recipient);
    }

    public LiveData<PersonalAccount> getFirstRecipient() {
        return firstRecipient;
    }

    public LiveData<PersonalAccount> getSecondRecipient() {
        return secondRecipient;
    }
}
