/*
 * Body of AccountService.getDetails; Gson writes the session token and the payment's id under
 * session_token and payment_id.
 */
package news.letknow.payment.api.account;

import com.google.gson.annotations.SerializedName;

/**
 * The details of one payment.
 */
public class DetailsRequest {

    @SerializedName("session_token")
    private final String sessionToken;

    @SerializedName("payment_id")
    private final String paymentId;

    public DetailsRequest(String sessionToken, String paymentId) {
        this.sessionToken = sessionToken;
        this.paymentId = paymentId;
    }
}
