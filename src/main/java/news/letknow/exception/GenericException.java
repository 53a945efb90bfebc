/*
 * A plain checked exception, built with no arguments, a message or a cause.
 */
package news.letknow.exception;

public class GenericException extends Exception {

  public GenericException() {
    super();
  }

  public GenericException(String message) {
    super(message);
  }

  public GenericException(Throwable cause) {
    super(cause);
  }
}
