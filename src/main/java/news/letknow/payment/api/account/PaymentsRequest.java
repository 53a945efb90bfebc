/*
 * Body of AccountService.getPayments; Gson writes the same two keys as DetailsRequest,
 * session_token and payment_id, from the constructor's values.
 */
package news.letknow.payment.api.account;

import com.google.gson.annotations.SerializedName;

/**
 * The payments of a session.
 */
public class PaymentsRequest {

    @SerializedName("session_token")
    private final String sessionToken;

    @SerializedName("payment_id")
    private final String paymentId;

    public PaymentsRequest(String sessionToken, String paymentId) {
        this.sessionToken = sessionToken;
        this.paymentId = paymentId;
    }
}
