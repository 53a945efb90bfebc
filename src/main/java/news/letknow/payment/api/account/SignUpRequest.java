package news.letknow.payment.api.account;

import com.google.gson.annotations.SerializedName;

/**
 * The wallet sign-up: the e-mail the account is opened for.
 */
public class SignUpRequest {

    @SerializedName("email")
    private final String email;

    public SignUpRequest(String email) {
        this.email = email;
    }
}
