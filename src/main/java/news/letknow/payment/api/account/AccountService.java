package news.letknow.payment.api.account;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The wallet server's account endpoints; each takes its request as the JSON body.
 */
public interface AccountService {

    /**
     * Signs in; the answer is the session token as plain text.
     */
    @POST("api/account/login")
    Call<String> login(@Body TokenRequest request);

    @POST("api/account/info")
    Call<AccountResponse> getAccount(@Body AccountRequest request);

    @POST("api/account/balance")
    Call<BalanceResponse> getBalance(@Body BalanceRequest request);

    @POST("api/account/payments")
    Call<PaymentsResponse> getPayments(@Body PaymentsRequest request);

    @POST("api/account/details")
    Call<DetailsResponse> getDetails(@Body DetailsRequest request);

    @POST("api/account/settings")
    Call<SettingsResponse> getSettings(@Body SettingsRequest request);

    @POST("api/account/status")
    Call<StatusResponse> getStatus(@Body StatusRequest request);

    /**
     * Opens the account of an e-mail; it has no password until a reset gives it one.
     */
    @POST("api/account/signup")
    Call<Void> signUp(@Body SignUpRequest request);

    /**
     * Gives the login a new password (the request's password); its OTP code shows who asks.
     */
    @POST("api/account/reset_password")
    Call<Void> resetPassword(@Body TokenRequest request);

    /**
     * The signed-in account's OTP secret (base32) as plain text, to key into an authenticator app.
     */
    @POST("api/account/otp")
    Call<String> getOtpSecret(@Header("Barong-Token") String barongToken, @Header("Api-Key") String apiKey);

    /**
     * Confirms two-factor authentication with a code from the account's OTP secret.
     */
    @POST("api/account/otp/enable")
    Call<Void> enableOtp(@Header("Barong-Token") String barongToken, @Header("Api-Key") String apiKey,
                         @Body EnableOtpRequest request);

    /**
     * Sets the signed-in account's password; the next sign-in takes the new one.
     */
    @POST("api/account/password")
    Call<Void> changePassword(@Header("Barong-Token") String barongToken, @Header("Api-Key") String apiKey,
                              @Body ChangePasswordRequest request);

    /**
     * Ends the session of the Barong token.
     */
    @POST("api/account/logout")
    Call<Void> logout(@Header("Barong-Token") String barongToken, @Header("Api-Key") String apiKey);
}
