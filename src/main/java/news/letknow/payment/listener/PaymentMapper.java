/*
 * Declares one generic method that turns a T into a result typed only as Object.
 */
package news.letknow.payment.listener;

public interface PaymentMapper<T> {

    Object map(T value);

}
