/*
 * Runs two chained asynchronous requests. With the stored messenger token it asks the wallet
 * server for the current account under the wallet client id. Only when that succeeds does it send
 * the account's Barong user id to the social server, reusing the same token. Every outcome,
 * failures included, is only logged, so nothing is retried or reported back to the caller.
 */
package news.letknow.jobs;

import android.content.Context;

import news.letknow.api.UserApi;
import news.letknow.core.helper.Logger;
import news.letknow.payment.api.WalletClient;
import news.letknow.payment.api.account.AccountRequest;
import news.letknow.payment.api.account.AccountResponse;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.util.api.ApiCallback;
import news.letknow.util.api.ApiError;
import news.letknow.util.api.DataListener;

/**
 * After a wallet sign-in, tells the social server which wallet (Barong) user the messenger account
 * is: the wallet server names the signed-in session's user, the social server stores it.
 */
public final class LinkBarongUserIdWithMessengerAccountJob {

    /**
     * Only the static entry point is used; the class is never instantiated.
     */
    private LinkBarongUserIdWithMessengerAccountJob() {
    }

    public static void schedule(Context context) {
        String authorization = ApiCallHelper.getToken(context.getApplicationContext());
        // Without a token there is nothing to authorise the second request, so the method stops
        // before any network call.
        if (authorization == null) {
            Logger.log("No messenger account to link the wallet user to");
            return;
        }
        WalletClient.getInstance().getAccountService()
                .getAccount(new AccountRequest(WalletClient.getClientId()))
                .enqueue(ApiCallback.fromListener(new DataListener<AccountResponse>() {
                    @Override
                    public void onSuccess(AccountResponse account) {
                        // Runs from the first request's success callback, so a link is never sent
                        // for an account that could not be fetched.
                        ApiCallHelper.getApiClient().createService(UserApi.class)
                                .updateBarongId(authorization, account.getBarongUserId())
                                .enqueue(ApiCallback.fromListener(new DataListener<String>() {
                                    @Override
                                    public void onSuccess(String result) {
                                        Logger.log("Barong user linked: " + account.getBarongUserId());
                                    }

                                    @Override
                                    public void onError(ApiError error) {
                                        Logger.log("Barong user not linked: " + error.getMessage());
                                    }
                                }));
                    }

                    @Override
                    public void onError(ApiError error) {
                        Logger.log("Barong user unknown: " + error.getMessage());
                    }
                }));
    }
}
