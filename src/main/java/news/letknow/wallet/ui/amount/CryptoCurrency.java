package news.letknow.wallet.ui.amount;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import news.letknow.R;
import news.letknow.wallet.model.AccountTransaction;
import news.letknow.wallet.model.PersonalAccount;

/**
 * The coins a wallet can hold, under the codes the wallet server names them by (the test coins),
 * with the number of decimals of one coin and their icons.
 */
public enum CryptoCurrency {
    BTC("tbtc", "BTC", 8, R.drawable.ic_wallet_btc, R.drawable.ic_coin_btc, R.string.coin_name_btc),
    BCH("tbch", "BCH", 8, R.drawable.ic_wallet_bch, R.drawable.ic_coin_bch, R.string.coin_name_bch),
    LTC("tltc", "LTC", 8, R.drawable.ic_wallet_ltc, R.drawable.ic_coin_ltc, R.string.coin_name_ltc);

    private final String code;
    private final String symbol;
    private final int decimals;
    private final int iconRes;
    private final int coinIconRes;
    private final int nameRes;

    CryptoCurrency(String code, String symbol, int decimals, int iconRes, int coinIconRes, int nameRes) {
        this.code = code;
        this.symbol = symbol;
        this.decimals = decimals;
        this.iconRes = iconRes;
        this.coinIconRes = coinIconRes;
        this.nameRes = nameRes;
    }

    /**
     * The coin of a server code ("tbtc") or of a symbol ("btc"), in any case.
     */
    public static CryptoCurrency fromCode(String code) {
        for (CryptoCurrency currency : values()) {
            if (currency.code.equalsIgnoreCase(code) || currency.symbol.equalsIgnoreCase(code)) {
                return currency;
            }
        }
        throw new IllegalArgumentException("Unknown coin: " + code);
    }

    public static CryptoCurrency fromAccount(PersonalAccount account) {
        return fromCode(account.getCoin().getCode());
    }

    public static CryptoCurrency from(AccountTransaction transaction) {
        return fromCode(transaction.getCoin().getCode());
    }

    public static List<CryptoCurrency> asList() {
        return Arrays.asList(values());
    }

    /**
     * The coin's symbol as the screens show it; lowercased it names the coin to the ticker.
     */
    public String getSymbol(Context context) {
        return symbol;
    }

    /** The coin's name in the user's language ("Bitcoin"). */
    public String getDisplayName(Context context) {
        return context.getString(nameRes);
    }

    /**
     * The server code of the coin named by a code or symbol ("btc" gives "tbtc"); null, which
     * stands for all coins, stays null.
     */
    public String toCode(String coinCode) {
        return coinCode == null ? null : fromCode(coinCode).code;
    }

    /** Decimals of one coin: an amount of 1 is 10^decimals base units. */
    public int getDecimals() {
        return decimals;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getCoinIconRes() {
        return coinIconRes;
    }
}
