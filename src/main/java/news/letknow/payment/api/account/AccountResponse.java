package news.letknow.payment.api.account;

import com.google.gson.annotations.SerializedName;

/**
 * The account of a session: its wallet (Barong) user.
 */
public class AccountResponse {

    @SerializedName("barong_user_id")
    private String barongUserId;

    public String getBarongUserId() {
        return barongUserId;
    }
}
