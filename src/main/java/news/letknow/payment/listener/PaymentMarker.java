/*
 * Declares no methods, so it works only as a type that classes can implement and be checked
 * against.
 */
package news.letknow.payment.listener;

public interface PaymentMarker {

}
