/*
 * Wraps the wallet HTTP endpoints behind a paging list loader. Each method resolves a WalletClient
 * for the stored currency and builds a call from one of its API objects, the client id and the
 * token. It then enqueues the call, so the result reaches a DataListener through ApiCallback.
 * Paging goes through load, which turns the client's coin code into a query value and asks for one
 * page of accounts at the given offset and limit.
 */
package news.letknow.payment.repository;

import java.util.List;

import news.letknow.payment.api.WalletClient;
import news.letknow.wallet.common.loader.BaseListLoader;
import news.letknow.util.api.DataListener;
import news.letknow.util.api.ApiCallback;
import news.letknow.wallet.model.PersonalAccount;
import news.letknow.wallet.model.PostWalletRequest;
import news.letknow.wallet.model.PutWalletRequest;
import news.letknow.wallet.model.WalletDetails;
import news.letknow.wallet.model.WalletUpdate;
import news.letknow.wallet.ui.amount.CryptoCurrency;

import com.annimon.stream.function.Consumer;

import org.whispersystems.signalservice.internal.push.SignalServiceProtos;

/**
 * Loads pages of PersonalAccount for the currency given at construction. Every call looks up the
 * WalletClient again from that currency.
 */
public class WalletLoader extends BaseListLoader<PersonalAccount> {
    /**
     * May be null, which is what the no-argument constructor stores.
     */
    private final SignalServiceProtos.PaymentMessage.Currency currency;

    /**
     * Passes a null currency to WalletClient.forCurrency, which decides what null selects.
     */
    public WalletLoader() {
        this(null);
    }

    public WalletLoader(final SignalServiceProtos.PaymentMessage.Currency currency) {
        this.currency = currency;
    }

    /**
     * Nothing is cached, so a method that calls this twice resolves the client twice for the same
     * currency.
     */
    private WalletClient getWalletAccount() {
        return WalletClient.forCurrency(currency);
    }

    /**
     * The value comes from the client's coin code mapped through CryptoCurrency.BTC, and load
     * sends it as the filter for listWallets.
     */
    private String getAddress() {
        return CryptoCurrency.BTC.toCode(getWalletAccount().getCoinCode());
    }

    public void loadByAddress(final String address, final DataListener<PersonalAccount> listener) {
        getWalletAccount().getSendApi()
                .findByAddress(getWalletAccount().getToken(), address).enqueue(ApiCallback.fromListener(listener));
    }

    public void loadWallet(final int id, final DataListener<PersonalAccount> listener) {
        getWalletAccount().getAccountsApi()
                .getWallet(WalletClient.getClientId(), getWalletAccount().getToken(), id)
                .enqueue(ApiCallback.fromListener(listener));
    }

    /**
     * The code string is turned into a Coin, and the wallet is always created with Kind.PERSONAL.
     */
    public void createWallet(final String label, final String code, final DataListener<PersonalAccount> listener) {
        final WalletDetails details = new WalletDetails()
                .setCoin(WalletDetails.Coin.fromCode(code))
                .setKind(WalletDetails.Kind.PERSONAL)
                .setLabel(label);
        final PostWalletRequest request = new PostWalletRequest().setWallet(details);
        getWalletAccount().getAccountsApi()
                .createWalletRequest(WalletClient.getClientId(), getWalletAccount().getToken(), request)
                .enqueue(ApiCallback.fromListener(listener));
    }

    /**
     * Null arguments leave the matching fields unset on the update, so only the given values are
     * sent.
     */
    public void updateWallet(final int id, final String label, final Boolean pinned, final Boolean isPublic,
                             final DataListener<PersonalAccount> listener) {
        final WalletUpdate update = new WalletUpdate();
        if (label != null) {
            update.setLabel(label);
        }
        if (pinned != null) {
            update.setPinned(pinned);
        }
        if (isPublic != null) {
            // The request stores the inverse flag, so isPublic=true is sent as isPrivate=false.
            update.setIsPrivate(!isPublic);
        }
        getWalletAccount().getAccountsApi()
                .updateWalletById(WalletClient.getClientId(), getWalletAccount().getToken(), id, new PutWalletRequest().setWallet(update))
                .enqueue(ApiCallback.fromListener(listener));
    }

    /**
     * The page result goes to a TransactionListLoadCallback built with this loader, the page
     * offset and the consumer.
     */
    private void loadTransactions(final String address, final int limit, final int offset, final Consumer<List<PersonalAccount>> listener) {
        getWalletAccount().getAccountsApi()
                .listWallets(WalletClient.getClientId(), getWalletAccount().getToken(), address, limit, offset)
                .enqueue(new TransactionListLoadCallback(this, offset, listener));
    }

    @Override
    protected void load(final Object holder, final int offset, final int limit, final Consumer<List<PersonalAccount>> listener, final Runnable listRefresher) {
        // The holder and listRefresher arguments are not used here; only offset, limit and the
        // consumer reach the request.
        loadTransactions(getAddress(), limit, offset, listener);
    }

    @Override
    public void refresh() {
        // The holder comes from the base class; when it is empty, refresh does nothing.
        if (holder.get() != null) {
            holder.get().invalidate();
        }
    }
}
