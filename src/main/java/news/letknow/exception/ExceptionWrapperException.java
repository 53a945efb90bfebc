/*
 * A checked exception that carries another Exception as its cause.
 */
package news.letknow.exception;

public class ExceptionWrapperException extends Exception {

  public ExceptionWrapperException(Exception cause) {
    super(cause);
  }
}
