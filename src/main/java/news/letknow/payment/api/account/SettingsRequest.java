package news.letknow.payment.api.account;

/**
 * The account settings.
 */
public class SettingsRequest {
}
