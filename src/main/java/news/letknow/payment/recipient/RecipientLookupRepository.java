/*
 * Finds a user's public wallets with two chained asynchronous calls. lookupRecipients requests the
 * user profile by id. UserResponseCallback caches the profile and passes on its user id.
 * NullSafeStringCallback either ends with an empty list or calls fetchRecipients, which requests
 * that user's public wallets. TransactionListCallback then delivers the wallets to the original
 * listener.
 */
package news.letknow.payment.recipient;

import news.letknow.util.api.DataListener;
import android.content.Context;

import java.util.List;

import news.letknow.api.UserProfileApi;
import news.letknow.payment.api.WalletClient;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.wallet.model.PersonalAccount;

public class RecipientLookupRepository {

    private void lookupUser(Context context, String id, DataListener<String> listener) {
        ApiCallHelper.getApiClient().createService(UserProfileApi.class)
                .getUserProfile(ApiCallHelper.getToken(context), id)
                .enqueue(new UserResponseCallback(this, context, listener));
    }

    public void lookupRecipients(Context context, String id, DataListener<List<PersonalAccount>> listener) {
        lookupUser(context, id, new NullSafeStringCallback(this, listener));
    }

    final void fetchRecipients(String id, DataListener<List<PersonalAccount>> listener) {
        // The token for this step comes from the WalletClient singleton, while the profile step
        // takes its token from the Context.
        walletClient().getAccountsApi().getPublicWallets(walletClient().getToken(), id)
                .enqueue(new TransactionListCallback(this, listener));
    }

    private WalletClient walletClient() {
        return WalletClient.getInstance();
    }
}
