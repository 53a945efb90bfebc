package news.letknow.util;

import android.content.Context;
import android.content.SharedPreferences;

import news.letknow.payment.crypto.model.FiatCurrency;
import news.letknow.wallet.ui.amount.CryptoCurrency;

/**
 * The signed-in accounts, kept in the app's preferences: the messenger account (user id, phone
 * number and password, which sign the social requests) and the wallet sign-in settings.
 */
public final class AccountUtils {

    private static final String PREFS = "account";
    private static final String USER_ID = "user_id";
    private static final String PHONE_NUMBER = "phone_number";
    private static final String PASSWORD = "password";
    private static final String TEST_MODE = "wallet_test_mode";
    private static final String USER_LOGIN = "wallet_user_login";
    private static final String TWO_FACTOR = "wallet_two_factor";
    private static final String FINGERPRINT_ENABLED = "wallet_fingerprint_enabled";
    private static final String FINGERPRINT_LOGIN = "wallet_fingerprint_login";
    private static final String ENCRYPTED_PASSWORD = "wallet_encrypted_password";
    private static final String FIAT_CURRENCY = "wallet_fiat_currency";
    private static final String RATE = "wallet_rate_";

    private AccountUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Stores the messenger account once it is registered: the social server knows the user by the
     * phone number and password.
     */
    public static void setAccount(Context context, String userId, String phoneNumber, String password) {
        prefs(context).edit()
                .putString(USER_ID, userId)
                .putString(PHONE_NUMBER, phoneNumber)
                .putString(PASSWORD, password)
                .apply();
    }

    public static String getUserId(Context context) {
        return prefs(context).getString(USER_ID, null);
    }

    public static String getPhoneNumber(Context context) {
        return prefs(context).getString(PHONE_NUMBER, null);
    }

    public static String getPassword(Context context) {
        return prefs(context).getString(PASSWORD, null);
    }

    public static boolean isTestMode(Context context) {
        return prefs(context).getBoolean(TEST_MODE, false);
    }

    public static void setTestMode(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(TEST_MODE, enabled).apply();
    }

    public static String getUserLogin(Context context) {
        return prefs(context).getString(USER_LOGIN, null);
    }

    public static void setUserLogin(Context context, String login) {
        prefs(context).edit().putString(USER_LOGIN, login).apply();
    }

    public static void setTwoFactorEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(TWO_FACTOR, enabled).apply();
    }

    public static boolean isFingerprintEnabled(Context context) {
        return prefs(context).getBoolean(FINGERPRINT_ENABLED, false);
    }

    public static void setFingerprintEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean(FINGERPRINT_ENABLED, enabled).apply();
    }

    public static String getFingerprintLogin(Context context) {
        return prefs(context).getString(FINGERPRINT_LOGIN, null);
    }

    public static void setFingerprintLogin(Context context, String login) {
        prefs(context).edit().putString(FINGERPRINT_LOGIN, login).apply();
    }

    public static String getEncryptedPassword(Context context) {
        return prefs(context).getString(ENCRYPTED_PASSWORD, null);
    }

    public static void setEncryptedPassword(Context context, String password) {
        prefs(context).edit().putString(ENCRYPTED_PASSWORD, password).apply();
    }

    /** The currency the wallet amounts are converted into; US dollars until the user picks another. */
    public static FiatCurrency getFiatCurrency(Context context) {
        return new FiatCurrency(prefs(context).getString(FIAT_CURRENCY, "USD"));
    }

    public static void setFiatCurrency(Context context, FiatCurrency currency) {
        prefs(context).edit().putString(FIAT_CURRENCY, currency.getCode()).apply();
    }

    /** Keeps the last price of one coin in the fiat currency, as the ticker gave it. */
    public static void saveRate(Context context, CryptoCurrency currency, Float rate) {
        prefs(context).edit().putFloat(RATE + currency.name() + "_" + getFiatCurrency(context).getCode(), rate).apply();
    }

    /** The last saved price of one coin in the fiat currency, or null before any was saved. */
    public static Float getRate(Context context, CryptoCurrency currency) {
        String key = RATE + currency.name() + "_" + getFiatCurrency(context).getCode();
        return prefs(context).contains(key) ? prefs(context).getFloat(key, 0f) : null;
    }
}
