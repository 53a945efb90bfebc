package news.letknow.wallet.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import news.letknow.R;
import news.letknow.wallet.account.AccountHelper;
import news.letknow.wallet.model.AccountTransaction;

/**
 * Opens addresses and transactions in the block explorer, and shares a transaction's explorer
 * link. Coins of the test network are shown under the explorer's test network.
 */
public final class ClickableLinkHelper {

    private static final String EXPLORER = "https://blockstream.info/";
    private static final String TEST_EXPLORER = "https://blockstream.info/testnet/";

    private ClickableLinkHelper() {
    }

    /** The explorer page of an address. */
    public static String addressUrl(String address, boolean testNetwork) {
        return (testNetwork ? TEST_EXPLORER : EXPLORER) + "address/" + Uri.encode(address);
    }

    /** The explorer page of a transaction, by its txid. */
    public static String transactionUrl(String txid, boolean testNetwork) {
        return (testNetwork ? TEST_EXPLORER : EXPLORER) + "tx/" + Uri.encode(txid);
    }

    public static void openAddress(Activity activity, String address, boolean testNetwork) {
        openUrl(activity, addressUrl(address, testNetwork), testNetwork);
    }

    public static void openTransaction(Activity activity, String txid, boolean testNetwork) {
        openUrl(activity, transactionUrl(txid, testNetwork), testNetwork);
    }

    /** Opens an explorer link in the browser; the link already names its network. */
    public static void openUrl(Activity activity, String url, boolean testNetwork) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** Shares the transaction's explorer link as text. */
    public static void shareTransaction(Activity activity, AccountTransaction transaction) {
        boolean testNetwork = AccountHelper.isSenderAddress(transaction.getCoin().getCode());
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, transactionUrl(transaction.getTxid(), testNetwork));
        activity.startActivity(Intent.createChooser(share, activity.getString(R.string.transactionInfo_share)));
    }
}
