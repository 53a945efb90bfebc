/*
 * Declares no methods; the cancel and complete listener interfaces extend it as a common type.
 */
package news.letknow.payment.listener;

public interface PaymentCallbackMarker {

}
