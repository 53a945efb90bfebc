package news.letknow.payment.api.account;

import com.google.gson.annotations.SerializedName;

/**
 * A code from the account's OTP secret, confirming two-factor authentication.
 */
public class EnableOtpRequest {

    @SerializedName("code")
    private final String code;

    public EnableOtpRequest(String code) {
        this.code = code;
    }
}
