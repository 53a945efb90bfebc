/*
 * Body of AccountService.changePassword; Gson writes the new password under password, while the
 * call's headers name the session.
 */
package news.letknow.payment.api.account;

import com.google.gson.annotations.SerializedName;

/**
 * The signed-in account's new password.
 */
public class ChangePasswordRequest {

    @SerializedName("password")
    private final String password;

    public ChangePasswordRequest(String password) {
        this.password = password;
    }
}
