package org.whispersystems.signalservice.api.messages.payment;

import java.io.Serializable;

import news.letknow.wallet.ui.amount.CryptoCurrency;

import org.whispersystems.signalservice.internal.push.SignalServiceProtos.PaymentMessage;

/**
 * Stand-in for the payment amount of the forked signal-service library (served by no registry this
 * build reaches). Only what the app calls: an amount of a payment coin in its base units, and the
 * payment coin of a wallet coin's ticker.
 */
public final class SignalServicePaymentAmount implements Serializable {

    private final PaymentMessage.Currency currency;
    private final long amount;

    public SignalServicePaymentAmount(PaymentMessage.Currency currency, long amount) {
        this.currency = currency;
        this.amount = amount;
    }

    public PaymentMessage.Currency getCurrency() {
        return currency;
    }

    /** The amount in the coin's base units (satoshi). */
    public long getAmount() {
        return amount;
    }

    /** The payment coin of a ticker: a wallet server code ("tbtc") or a symbol ("btc"). */
    public static PaymentMessage.Currency resolveCurrencyByTicker(String ticker) {
        return PaymentMessage.Currency.valueOf(CryptoCurrency.fromCode(ticker).name());
    }
}
