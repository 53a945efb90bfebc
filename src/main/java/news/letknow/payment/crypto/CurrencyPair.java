package news.letknow.payment.crypto;

import java.util.Locale;

import news.letknow.payment.crypto.model.FiatCurrency;
import news.letknow.wallet.ui.amount.CryptoCurrency;

/**
 * The key of a coin and fiat pair in a ticker answer ("btc_usd").
 */
public final class CurrencyPair {

    private CurrencyPair() {
    }

    public static String toKey(CryptoCurrency currency, FiatCurrency fiat) {
        return (currency.name() + "_" + fiat.getCode()).toLowerCase(Locale.US);
    }
}
