/*
 * Body of AccountService.getAccount; Gson writes the one session token under the JSON key
 * session_token.
 */
package news.letknow.payment.api.account;

import com.google.gson.annotations.SerializedName;

/**
 * The account of a session.
 */
public class AccountRequest {

    @SerializedName("session_token")
    private final String sessionToken;

    public AccountRequest(String sessionToken) {
        this.sessionToken = sessionToken;
    }
}
