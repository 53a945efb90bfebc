package news.letknow.payment.api.account;

import com.google.gson.annotations.SerializedName;

/**
 * The wallet sign-in: login, password and the one-time code; a reset sends the new password.
 */
public class TokenRequest {

    @SerializedName("username")
    private final String username;

    @SerializedName("password")
    private final String password;

    @SerializedName("otp_code")
    private final String totp;

    public TokenRequest(String username, String password, String totp) {
        this.username = username;
        this.password = password;
        this.totp = totp;
    }
}
