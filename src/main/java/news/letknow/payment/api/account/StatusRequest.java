/*
 * Body of AccountService.getStatus; unlike DetailsRequest it carries only payment_id, with no
 * session token.
 */
package news.letknow.payment.api.account;

import com.google.gson.annotations.SerializedName;

/**
 * The status of one payment.
 */
public class StatusRequest {

    @SerializedName("payment_id")
    private final String paymentId;

    public StatusRequest(String paymentId) {
        this.paymentId = paymentId;
    }
}
