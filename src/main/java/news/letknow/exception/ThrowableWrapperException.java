/*
 * A checked exception that carries any Throwable as its cause.
 */
package news.letknow.exception;

public class ThrowableWrapperException extends Exception {

  public ThrowableWrapperException(Throwable cause) {
    super(cause);
  }
}
