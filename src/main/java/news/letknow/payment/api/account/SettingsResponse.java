package news.letknow.payment.api.account;

/**
 * The account settings. No member of it is read in the app.
 */
public class SettingsResponse {
}
