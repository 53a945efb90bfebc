/*
 * Applies a ticker response to a BalanceViewModel. It reads the rate for the one crypto and fiat
 * pair it was built with, posts that rate to the view model, saves it through AccountUtils, and
 * optionally broadcasts that the fiat currency changed. Failed requests do nothing.
 */
package news.letknow.payment.repository;

import news.letknow.ApplicationContext;
import news.letknow.event.FiatCurrencyChangedEvent;
import news.letknow.payment.crypto.CurrencyPair;
import news.letknow.payment.crypto.model.FiatCurrency;
import news.letknow.util.AccountUtils;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;
import news.letknow.wallet.ui.amount.CryptoCurrency;
import news.letknow.wallet.model.TickerRates;
import org.greenrobot.eventbus.EventBus;

class BalanceCallback extends ApiCallback<TickerRates> {

    final BalanceViewModel viewModel;
    final CryptoCurrency currency;
    final FiatCurrency fiat;
    final boolean notifyChanged;

    BalanceCallback(BalanceViewModel viewModel, CryptoCurrency currency, FiatCurrency fiat, boolean notifyChanged) {
        this.viewModel = viewModel;
        this.currency = currency;
        this.fiat = fiat;
        this.notifyChanged = notifyChanged;
    }

    @Override
    protected void onSuccess(TickerRates tickerData) {
        // The key comes from CurrencyPair.toKey for this callback's pair; all other rates in the
        // response are ignored.
        Float value = tickerData.get(CurrencyPair.toKey(currency, fiat));
        // If the pair is missing, the method stops here: the rate, the saved value and the event
        // all stay unchanged.
        if (value == null) return;
        // postValue may be called from any thread; observers receive the value later on the main
        // thread.
        viewModel.rate.postValue(value);
        AccountUtils.saveRate(ApplicationContext.getInstance(), currency, value);
        if (notifyChanged) {
            EventBus.getDefault().post(new FiatCurrencyChangedEvent());
        }
    }

    @Override
    protected void onError(ApiError error) {
        // Failures leave the current rate unchanged.
    }
}
