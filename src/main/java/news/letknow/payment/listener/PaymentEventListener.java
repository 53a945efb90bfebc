/*
 * Declares three callbacks, each receiving the PersonalAccount concerned: when it is selected,
 * deselected or confirmed.
 */
package news.letknow.payment.listener;

import news.letknow.wallet.model.PersonalAccount;

public interface PaymentEventListener {

    void onSelected(PersonalAccount contactData);
    void onDeselected(PersonalAccount contactData);
    void onConfirmed(PersonalAccount contactData);

}
