/*
 * Holds one contact account as LiveData for the UI. The constructor and setContact both store it
 * with setValue, so both must run on the main thread. Observers see each change, and getContact2
 * reads the current value directly.
 */
package news.letknow.payment.contact;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import news.letknow.wallet.model.PersonalAccount;

public class ContactViewModel extends ViewModel {

    private final MutableLiveData<PersonalAccount> contact = new MutableLiveData<>();

    public ContactViewModel(PersonalAccount contactData) {
        this.contact.setValue(contactData);
    }

    public void setContact(PersonalAccount contactData) {
        this.contact.setValue(contactData);
    }

    public LiveData<PersonalAccount> getContact() {
        return contact;
    }

    public PersonalAccount getContact2() {
        return contact.getValue();
    }
}
