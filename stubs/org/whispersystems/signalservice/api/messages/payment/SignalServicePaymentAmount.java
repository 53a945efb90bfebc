package org.whispersystems.signalservice.api.messages.payment;

import news.letknow.wallet.ui.amount.CryptoCurrency;

import org.whispersystems.signalservice.internal.push.SignalServiceProtos.PaymentMessage;

/**
 * Stand-in for the payment amount of the forked signal-service library (served by no registry this
 * build reaches). Only what the app calls: the payment coin of a wallet coin's ticker.
 */
public final class SignalServicePaymentAmount {

    private SignalServicePaymentAmount() {
    }

    /** The payment coin of a ticker: a wallet server code ("tbtc") or a symbol ("btc"). */
    public static PaymentMessage.Currency resolveCurrencyByTicker(String ticker) {
        return PaymentMessage.Currency.valueOf(CryptoCurrency.fromCode(ticker).name());
    }
}
