/*
 * Exposes, as LiveData, the list of crypto currencies and the BTC rate in the user's chosen fiat
 * currency. The constructor fills the list at once and starts one ticker request with
 * notifyChanged false. refreshBalance can be called again later; passing true also posts a
 * FiatCurrencyChangedEvent once a rate arrives. Results come back through BalanceCallback.
 */
package news.letknow.payment.repository;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Locale;

import news.letknow.ApplicationContext;
import news.letknow.payment.api.WalletClient;
import news.letknow.payment.crypto.model.FiatCurrency;
import news.letknow.util.AccountUtils;
import news.letknow.wallet.api.TickerApi;
import news.letknow.wallet.ui.amount.CryptoCurrency;

public final class BalanceViewModel {

    private final MutableLiveData<List<CryptoCurrency>> balances = new MutableLiveData<>();
    /**
     * Package-private so that BalanceCallback, in the same package, can post to it.
     */
    final MutableLiveData<Float> rate = new MutableLiveData<>();

    public BalanceViewModel() {
        loadPrices();
        refreshBalance(false);
    }

    private WalletClient walletClient() {
        return WalletClient.getInstance();
    }

    private TickerApi tickerApi() {
        return walletClient().getTickerApi();
    }

    public MutableLiveData<List<CryptoCurrency>> getBalances() {
        return balances;
    }

    public void loadPrices() {
        balances.postValue(CryptoCurrency.asList());
    }

    public MutableLiveData<Float> getRate() {
        return rate;
    }

    public void refreshBalance(boolean notifyChanged) {
        FiatCurrency fiat = AccountUtils.getFiatCurrency(ApplicationContext.getInstance());
        // Both codes are lowercased with the US locale before the request, so a fiat code "USD" is
        // sent as "usd".
        String currency = fiat.getCode().toLowerCase(Locale.US);
        // Only BTC is requested, whichever currencies the list holds.
        CryptoCurrency cryptoCurrency = CryptoCurrency.BTC;
        String crypto = cryptoCurrency.getSymbol(ApplicationContext.getInstance()).toLowerCase(Locale.US);
        tickerApi().findTicker(walletClient().getToken(), crypto, currency)
                .enqueue(new BalanceCallback(this, cryptoCurrency, fiat, notifyChanged));
    }
}
