package news.letknow.util.api;

/**
 * Thrown by a request run in place when it fails; carries the error.
 */
public class ApiException extends Exception {

    private final ApiError error;

    public ApiException(ApiError error) {
        super(error.getMessage());
        this.error = error;
    }

    public ApiError getError() {
        return error;
    }
}
