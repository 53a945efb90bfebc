package news.letknow.wallet.account;

import news.letknow.wallet.model.AccountTransaction;

/**
 * What a coin code tells about the wallet account it belongs to.
 */
public final class AccountHelper {

    private AccountHelper() {
    }

    /**
     * Whether the coin of that code ("tbtc") is a test-network coin, whose addresses and
     * transactions the explorer shows under its test network.
     */
    public static boolean isSenderAddress(String coinCode) {
        AccountTransaction.Coin coin = AccountTransaction.Coin.fromCode(coinCode);
        return coin != null && coin.getCode().startsWith("t");
    }
}
