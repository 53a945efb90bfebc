package news.letknow.event;

import news.letknow.wallet.model.PersonalAccount;

/**
 * Posted on the default EventBus when a wallet was picked from the list.
 */
public class WalletSelectedEvent {

    private final PersonalAccount wallet;

    public WalletSelectedEvent(PersonalAccount wallet) {
        this.wallet = wallet;
    }

    public PersonalAccount getWallet() {
        return wallet;
    }
}
