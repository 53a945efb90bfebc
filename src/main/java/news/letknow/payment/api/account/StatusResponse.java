package news.letknow.payment.api.account;

/**
 * The status of one payment. No member of it is read in the app.
 */
public class StatusResponse {
}
