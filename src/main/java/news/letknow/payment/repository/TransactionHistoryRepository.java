/*
 * Loads and sends wallet transactions through WalletClient. As a PagedDataSourceFactory, it serves
 * the paged history: each load goes to loadPage, which queries the default client with the wallet
 * id, position, count, date, text and a type taken from the filter. loadHistory requests the first
 * ten transactions for the recent list, which its callback cuts down further. loadTransaction
 * fetches a single transaction asynchronously. sendPayment and buildPayment return the created
 * transaction directly instead of through a listener, or throw ApiException.
 */
package news.letknow.payment.repository;

import news.letknow.util.api.DataListener;
import android.text.TextUtils;

import com.annimon.stream.function.Consumer;

import java.util.List;
import java.util.Locale;

import news.letknow.payment.api.WalletClient;
import news.letknow.wallet.filter.TransactionFilter;
import news.letknow.wallet.ui.WalletIconResolver;
import news.letknow.wallet.ui.amount.CryptoAmount;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiException;
import news.letknow.wallet.model.AccountTransaction;
import news.letknow.wallet.model.PersonalAccount;
import news.letknow.wallet.model.SendTransactionRequest;
import news.letknow.wallet.model.WalletTransactionRequest;

import org.joda.time.LocalDate;
import org.whispersystems.signalservice.api.messages.payment.SignalServicePaymentAmount;
import org.whispersystems.signalservice.internal.push.SignalServiceProtos.PaymentMessage;

public class TransactionHistoryRepository extends PagedDataSourceFactory<AccountTransaction> {

    public TransactionHistoryRepository() {
        // The no-argument form uses TransactionFilter.ALL, so no type is sent with the paged
        // queries.
        super(TransactionFilter.ALL);
    }

    public TransactionHistoryRepository(TransactionFilter filter) {
        super(filter);
    }

    private WalletClient getCurrencyByTicker(String ticker) {
        // A null ticker is not resolved; it falls through to the same null currency that
        // getDefaultCurrency uses.
        PaymentMessage.Currency currency = ticker == null ? null :
                SignalServicePaymentAmount.resolveCurrencyByTicker(ticker);
        return getWallet(currency);
    }

    private WalletClient getDefaultCurrency() {
        // Passes a null currency to WalletClient.forCurrency; the history queries and paging in
        // this class use this client.
        return getWallet((PaymentMessage.Currency) null);
    }

    @Override
    protected void load(Object fromId,
                        int position, int count,
                        Consumer<List<AccountTransaction>> callback,
                        Runnable runnable,
                        Integer walletId,
                        TransactionFilter filter,
                        String text,
                        LocalDate date) {
        // fromId and the Runnable are dropped here, and position and count swap places because
        // loadPage takes count first.
        loadPage(count, position, callback, walletId, filter, text, date);
    }

    /**
     * Fetches one transaction by its id, using that currency's client and token.
     */
    public void loadTransaction(PaymentMessage.Currency currency, int transactionId, DataListener<AccountTransaction> listener) {
        // The client here is chosen by the transaction's currency, not the default client used by
        // loadHistory and paging.
        WalletClient currencyRepo = getWallet(currency);
        currencyRepo.getTransactionsApi().getTransaction(
                WalletClient.getClientId(),
                currencyRepo.getToken(),
                transactionId
        ).enqueue(ApiCallback.fromListener(listener));
    }

    public void loadHistory(DataListener<List<AccountTransaction>> listener) {
        // No wallet id, position 0, count 10, and no date, text or type: the first ten of all
        // transactions, which RecentTransactionsLoadCallback then cuts to three.
        getDefaultCurrency().getTransactionsApi().getTransactions(
                WalletClient.getClientId(),
                getDefaultCurrency().getToken(),
                null,
                0,
                10,
                null,
                null,
                null
        ).enqueue(new RecentTransactionsLoadCallback(this, listener));
    }

    public AccountTransaction sendPayment(PersonalAccount sender, PersonalAccount recipient,
                                          CryptoAmount amount, String comment,
                                          String totp) throws ApiException {
        // The recipient account is reduced to an address by WalletIconResolver; the rest is the
        // same request that buildPayment builds.
        String recipientWalletAddress = WalletIconResolver.getAddress(recipient);
        return buildPayment(sender, recipientWalletAddress, amount, comment, totp);
    }

    public AccountTransaction buildPayment(PersonalAccount sender, String recipientWalletAddress,
                                           CryptoAmount amount, String comment,
                                           String totp) throws ApiException {
        // The coin comes from the sender account's coin code; the recipient address is not checked
        // against it here.
        WalletTransactionRequest.Coin coinType = WalletTransactionRequest.Coin.fromCode(sender.getCoin().getCode());
        // longValue drops any fractional part of the amount. A comment that is null or only
        // whitespace is sent as null; any other comment is trimmed, so "  hi " becomes "hi".
        WalletTransactionRequest transaction = new WalletTransactionRequest()
                .setWalletId(sender.getId())
                .setAddress(recipientWalletAddress)
                .setCoin(coinType)
                .setAmount(amount.getValue().longValue())
                .setComment((comment == null || TextUtils.isEmpty(comment.trim())) ? null : comment.trim())
                .setOtpCode(totp);
        SendTransactionRequest request = new SendTransactionRequest()
                .setTransaction(transaction);
        // The client is found by resolving the coin code as a ticker, so sending can use a
        // different client from the default one used by the history queries.
        WalletClient currencyRepo = getCurrencyByTicker(transaction.getCoin().getCode());
        // The call's result is returned to the caller here rather than enqueued with a listener.
        return ApiCallHelper.execute(
                currencyRepo.getSendApi().sendTransaction(
                        WalletClient.getClientId(),
                        currencyRepo.getToken(),
                        request
                )
        );
    }

    private void loadPage(int count, int position,
                          Consumer<List<AccountTransaction>> callback,
                          Integer walletId,
                          TransactionFilter filter,
                          String text,
                          LocalDate date) {
        // ALL sends no type. Other filters send their enum name lowercased with the root
        // locale.
        String type = filter == TransactionFilter.ALL ? null :
                filter.name().toLowerCase(Locale.ROOT);

        // The argument order here is wallet id, position, count, date, text, then type.
        getDefaultCurrency().getTransactionsApi().getTransactions(
                WalletClient.getClientId(),
                getDefaultCurrency().getToken(),
                walletId,
                position,
                count,
                date,
                text,
                type
        ).enqueue(ApiCallback.fromConsumer(callback));
    }

    /**
     * All client lookups in this class pass through here, so a change to currency resolution
     * affects history, single-transaction loads and sending alike.
     */
    private WalletClient getWallet(PaymentMessage.Currency currency) {
        return WalletClient.forCurrency(currency);
    }
}
