package news.letknow.payment.api.account;

/**
 * The details of one payment. No member of it is read in the app.
 */
public class DetailsResponse {
}
