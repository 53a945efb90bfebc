/*
 * Declares a single onCancel callback and, by extending PaymentCallbackMarker, shares that type.
 */
package news.letknow.payment.listener;

public interface CancelablePaymentListener extends PaymentCallbackMarker {

    void onCancel();

}
