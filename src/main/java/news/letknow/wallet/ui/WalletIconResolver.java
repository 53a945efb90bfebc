package news.letknow.wallet.ui;

import android.text.TextUtils;

import java.util.List;

import news.letknow.wallet.account.AccountHelper;
import news.letknow.wallet.model.AccountAddress;
import news.letknow.wallet.model.AccountTransaction;
import news.letknow.wallet.model.PersonalAccount;
import news.letknow.wallet.util.ClickableLinkHelper;

/**
 * What a wallet row shows under the wallet's name: its receiving address; and what the rows of a
 * transaction's two ends show: the sender's or recipient's name or address over its explorer link.
 */
public final class WalletIconResolver {

    private WalletIconResolver() {
    }

    /** The wallet's first address, or null for a wallet that has none yet. */
    public static CharSequence resolve(PersonalAccount account) {
        List<AccountAddress> addresses = account.getAddresses();
        return addresses == null || addresses.isEmpty() ? null : addresses.get(0).getValue();
    }

    /** The address coins are sent to for this wallet. */
    public static String getAddress(PersonalAccount account) {
        CharSequence address = resolve(account);
        return address == null ? null : address.toString();
    }

    /** The amount moved, without fees. */
    public static Long getAmountValue(AccountTransaction transaction) {
        return transaction.getAmount();
    }

    /** What the move cost the wallet or brought into it, fees included. */
    public static Long getStatusValue(AccountTransaction transaction) {
        return transaction.getAmountWithFee();
    }

    public static String getSenderTitle(AccountTransaction transaction) {
        return transaction.getMetaData() == null ? null : transaction.getMetaData().getSenderAddress();
    }

    public static String getSenderSubtitle(AccountTransaction transaction) {
        return explorerLink(transaction, getSenderTitle(transaction));
    }

    /** The recipient's name where the server knows it, else its address. */
    public static String getRecipientTitle(AccountTransaction transaction) {
        if (transaction.getMetaData() == null) {
            return null;
        }
        String name = transaction.getMetaData().getRecipientName();
        return TextUtils.isEmpty(name) ? transaction.getMetaData().getRecipientAddress() : name;
    }

    public static String getRecipientSubtitle(AccountTransaction transaction) {
        return explorerLink(transaction, transaction.getMetaData() == null ? null
                : transaction.getMetaData().getRecipientAddress());
    }

    private static String explorerLink(AccountTransaction transaction, String address) {
        if (address == null) {
            return null;
        }
        return ClickableLinkHelper.addressUrl(address, AccountHelper.isSenderAddress(transaction.getCoin().getCode()));
    }
}
