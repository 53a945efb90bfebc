/*
 * Provides one public method per account-service endpoint. Each method builds the matching request
 * object and passes it, with a method reference to AccountService, to the shared execute helper.
 * execute applies that reference to the service from the WalletClient singleton and enqueues the
 * resulting Retrofit call. ApiCallback.fromListener adapts the response for the caller's
 * DataListener. Every method returns at once, and its result arrives asynchronously through the
 * listener.
 */
package news.letknow.payment.repository;

import com.annimon.stream.function.BiFunction;

import news.letknow.util.api.DataListener;
import news.letknow.payment.api.WalletClient;
import news.letknow.payment.api.account.AccountRequest;
import news.letknow.payment.api.account.AccountResponse;
import news.letknow.payment.api.account.AccountService;
import news.letknow.payment.api.account.BalanceRequest;
import news.letknow.payment.api.account.BalanceResponse;
import news.letknow.payment.api.account.DetailsRequest;
import news.letknow.payment.api.account.DetailsResponse;
import news.letknow.payment.api.account.PaymentsRequest;
import news.letknow.payment.api.account.PaymentsResponse;
import news.letknow.payment.api.account.SettingsRequest;
import news.letknow.payment.api.account.SettingsResponse;
import news.letknow.payment.api.account.StatusRequest;
import news.letknow.payment.api.account.StatusResponse;
import news.letknow.payment.api.account.TokenRequest;
import news.letknow.util.api.ApiCallback;

import retrofit2.Call;

public class PaymentRequestRepository {

    /**
     * The username, password and TOTP code travel together in one TokenRequest to
     * AccountService::login, and the listener receives a String.
     */
    public void requestToken(String username, String password,
                             String totp, DataListener<String> listener) {
        execute(new TokenRequest(username, password, totp),
                AccountService::login, listener);
    }

    public void requestAccount(String sessionToken, DataListener<AccountResponse> listener) {
        execute(new AccountRequest(sessionToken),
                AccountService::getAccount, listener);
    }

    /**
     * The balance request is keyed by the account id together with the account-created value, not
     * by a session token.
     */
    public void requestBalance(String accountId, String accountCreated, DataListener<BalanceResponse> listener) {
        execute(new BalanceRequest(accountId, accountCreated),
                AccountService::getBalance, listener);
    }

    public void requestPayments(String sessionToken, String paymentId, DataListener<PaymentsResponse> listener) {
        execute(new PaymentsRequest(sessionToken, paymentId),
                AccountService::getPayments, listener);
    }

    public void requestDetails(String sessionToken, String paymentId, DataListener<DetailsResponse> listener) {
        execute(new DetailsRequest(sessionToken, paymentId),
                AccountService::getDetails, listener);
    }

    /**
     * SettingsRequest is built without arguments, so the caller supplies no identifier or token
     * for this call.
     */
    public void requestSettings(DataListener<SettingsResponse> listener) {
        execute(new SettingsRequest(),
                AccountService::getSettings, listener);
    }

    /**
     * Status is requested by payment id alone, with no session token.
     */
    public void requestStatus(String paymentId, DataListener<StatusResponse> listener) {
        execute(new StatusRequest(paymentId),
                AccountService::getStatus, listener);
    }

    // Builds the service call for the request and hands its result to the listener.
    private <T, R> void execute(T req, BiFunction<AccountService, T, Call<R>> call, DataListener<R> listener) {
        // The service is fetched on every call rather than stored. To add an endpoint, pass a
        // method reference whose second parameter matches the request type and whose Call type
        // matches the listener; the type parameters T and R enforce this at compile time.
        call.apply(walletClient().getAccountService(), req)
                .enqueue(ApiCallback.fromListener(listener));
    }

    private WalletClient walletClient() {
        return WalletClient.getInstance();
    }
}
