package news.letknow.wallet.ui;

import java.util.List;

import news.letknow.wallet.model.AccountAddress;
import news.letknow.wallet.model.PersonalAccount;

/**
 * What a wallet row shows under the wallet's name: its receiving address.
 */
public final class WalletIconResolver {

    private WalletIconResolver() {
    }

    /** The wallet's first address, or null for a wallet that has none yet. */
    public static CharSequence resolve(PersonalAccount account) {
        List<AccountAddress> addresses = account.getAddresses();
        return addresses == null || addresses.isEmpty() ? null : addresses.get(0).getValue();
    }
}
