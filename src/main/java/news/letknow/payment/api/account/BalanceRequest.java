/*
 * Body of AccountService.getBalance; Gson writes the constructor's two strings under the JSON keys
 * account_id and account_created.
 */
package news.letknow.payment.api.account;

import com.google.gson.annotations.SerializedName;

/**
 * The balance of an account.
 */
public class BalanceRequest {

    @SerializedName("account_id")
    private final String accountId;

    @SerializedName("account_created")
    private final String accountCreated;

    public BalanceRequest(String accountId, String accountCreated) {
        this.accountId = accountId;
        this.accountCreated = accountCreated;
    }
}
