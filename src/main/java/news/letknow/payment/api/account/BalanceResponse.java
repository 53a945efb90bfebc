package news.letknow.payment.api.account;

/**
 * The balance of an account. No member of it is read in the app.
 */
public class BalanceResponse {
}
