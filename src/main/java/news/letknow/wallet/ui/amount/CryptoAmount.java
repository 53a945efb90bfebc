package news.letknow.wallet.ui.amount;

import android.content.Context;
import android.text.TextUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

import news.letknow.payment.crypto.model.FiatCurrency;
import news.letknow.util.AccountUtils;
import news.letknow.wallet.model.AccountTransaction;
import news.letknow.wallet.model.PersonalAccount;

import org.whispersystems.signalservice.api.messages.payment.SignalServiceInvoice;

/**
 * An amount of a coin, held in base units (1 BTC = 100 000 000). A null value is an amount that
 * can't be known, such as a fiat amount converted while there is no exchange rate yet.
 */
public class CryptoAmount extends FormattedAmount implements Serializable {

    private final CryptoCurrency currency;
    private final Long value;
    private final String symbol;

    public CryptoAmount(Context context, CryptoCurrency currency, Long value) {
        this.currency = currency;
        this.value = value;
        this.symbol = currency.getSymbol(context);
    }

    /**
     * The amount typed in whole coins ("0.5"); an empty text is no coin at all.
     */
    public static CryptoAmount fromString(Context context, CryptoCurrency currency, String amount) {
        BigDecimal coins = TextUtils.isEmpty(amount) ? BigDecimal.ZERO : new BigDecimal(amount.replace(',', '.'));
        return new CryptoAmount(context, currency, coins.movePointRight(currency.getDecimals())
                .setScale(0, RoundingMode.HALF_UP).longValueExact());
    }

    /** The wallet's balance. */
    public static CryptoAmount fromAccount(Context context, PersonalAccount account) {
        return new CryptoAmount(context, CryptoCurrency.fromAccount(account), account.getBalance());
    }

    /** The amount a transaction moved. */
    public static CryptoAmount from(Context context, AccountTransaction transaction) {
        return new CryptoAmount(context, CryptoCurrency.from(transaction), transaction.getAmount());
    }

    /** The amount an invoice asks for. */
    public static CryptoAmount from(Context context, SignalServiceInvoice invoice) {
        return new CryptoAmount(context, CryptoCurrency.valueOf(invoice.getAmount().getCurrency().name()),
                invoice.getAmount().getAmount());
    }

    /** Base units, or null when the amount can't be known. */
    public Long getValue() {
        return value;
    }


    /**
     * The amount in the user's fiat currency at the last exchange rate the app saved; unknown
     * while there is none.
     */
    public FiatAmount toFiat(Context context) {
        FiatCurrency fiat = AccountUtils.getFiatCurrency(context);
        Float rate = AccountUtils.getRate(context, currency);
        BigDecimal amount = getAmount();
        return new FiatAmount(fiat, rate == null || amount == null ? null : amount.multiply(BigDecimal.valueOf(rate)));
    }

    @Override
    protected BigDecimal getAmount() {
        return value == null ? null : BigDecimal.valueOf(value).movePointLeft(currency.getDecimals());
    }

    @Override
    protected int getScale() {
        return currency.getDecimals();
    }

    @Override
    protected String getUnit() {
        return symbol;
    }
}
