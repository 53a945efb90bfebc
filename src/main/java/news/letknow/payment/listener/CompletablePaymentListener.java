/*
 * Declares a single onComplete callback and, by extending PaymentCallbackMarker, shares that type.
 */
package news.letknow.payment.listener;

public interface CompletablePaymentListener extends PaymentCallbackMarker {

    void onComplete();

}
