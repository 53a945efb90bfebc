package news.letknow.payment.api.account;

/**
 * The payments of a session. No member of it is read in the app.
 */
public class PaymentsResponse {
}
