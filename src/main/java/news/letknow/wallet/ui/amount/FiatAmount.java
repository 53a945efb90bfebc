package news.letknow.wallet.ui.amount;

import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import news.letknow.payment.crypto.model.FiatCurrency;
import news.letknow.util.AccountUtils;

/**
 * An amount of the user's fiat currency; null when it can't be known (no exchange rate yet).
 */
public class FiatAmount extends FormattedAmount {

    private final FiatCurrency currency;
    private final BigDecimal amount;

    public FiatAmount(FiatCurrency currency, BigDecimal amount) {
        this.currency = currency;
        this.amount = amount;
    }

    /**
     * The amount typed in the user's fiat currency ("12.5"); an empty text is nothing.
     */
    public static FiatAmount parse(Context context, String amount) {
        return new FiatAmount(AccountUtils.getFiatCurrency(context),
                TextUtils.isEmpty(amount) ? BigDecimal.ZERO : new BigDecimal(amount.replace(',', '.')));
    }

    /**
     * The coins this amount buys at the last exchange rate the app saved; unknown while there is
     * none.
     */
    public CryptoAmount toCrypto(Context context, CryptoCurrency crypto) {
        Float rate = AccountUtils.getRate(context, crypto);
        if (rate == null || rate == 0f || amount == null) {
            return new CryptoAmount(context, crypto, null);
        }
        BigDecimal coins = amount.divide(BigDecimal.valueOf(rate), crypto.getDecimals(), RoundingMode.HALF_UP);
        return new CryptoAmount(context, crypto, coins.movePointRight(crypto.getDecimals()).longValueExact());
    }

    @Override
    protected BigDecimal getAmount() {
        return amount;
    }

    @Override
    protected int getScale() {
        return 2;
    }

    @Override
    protected String getUnit() {
        return currency.getCode();
    }
}
