package news.letknow.payment.api.account;

/**
 * The account of a session. No member of it is read in the app.
 */
public class AccountResponse {
}
