package news.letknow.util.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.Response;

/**
 * A failed request: the HTTP status and the server's message, or the exception when no response
 * came (code 0).
 */
public class ApiError {

    private final int code;
    private final String message;
    private final boolean canceled;

    public ApiError(int code, String message, boolean canceled) {
        this.code = code;
        this.message = message;
        this.canceled = canceled;
    }

    /**
     * The error of a response outside 2xx. The message is the body's "message", "error" or first of
     * "errors" when the body is such JSON, else the body text, else the HTTP reason.
     */
    public static ApiError from(Response<?> response) {
        String text = null;
        try {
            if (response.errorBody() != null) {
                text = response.errorBody().string();
            }
        } catch (IOException ignored) {
            // the status alone describes the error
        }
        return new ApiError(response.code(), messageOf(text, response.message()), false);
    }

    /**
     * The error of a request that got no response: a network failure, or a call canceled on purpose.
     */
    public static ApiError from(Throwable t, boolean canceled) {
        return new ApiError(0, t.getMessage() != null ? t.getMessage() : t.toString(), canceled);
    }

    private static String messageOf(String body, String reason) {
        if (body == null || body.trim().isEmpty()) {
            return reason;
        }
        try {
            JsonElement json = JsonParser.parseString(body);
            if (json.isJsonObject()) {
                JsonObject o = json.getAsJsonObject();
                for (String key : new String[]{"message", "error", "errors"}) {
                    JsonElement e = o.get(key);
                    if (e != null && e.isJsonArray() && e.getAsJsonArray().size() > 0) {
                        e = e.getAsJsonArray().get(0);
                    }
                    if (e != null && e.isJsonPrimitive()) {
                        return e.getAsString();
                    }
                }
            }
        } catch (RuntimeException notJson) {
            // plain text
        }
        return body;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** No response came. */
    public boolean isNetworkError() {
        return code == 0;
    }

    /** The server refused the request (4xx). */
    public boolean isClientError() {
        return code >= 400 && code < 500;
    }

    public boolean isForbidden() {
        return code == 403;
    }

    public boolean isNotFound() {
        return code == 404;
    }

    public boolean isConflict() {
        return code == 409;
    }

    /**
     * The server refused what was asked for itself, not a value sent with it: a code or access it
     * does not grant (403), or something that is not there (404).
     */
    public boolean isFatal() {
        return isForbidden() || isNotFound();
    }

    /** The data could not be loaded: no response, or the server failed (5xx). */
    public boolean isLoadError() {
        return isNetworkError() || code >= 500;
    }

    /** Trying again may help: no response came, or the server failed. */
    public boolean isRetryable() {
        return isLoadError();
    }

    /** The call was canceled by the app; nobody needs to be told. */
    public boolean isSilent() {
        return canceled;
    }

    /** The server refused a wallet update (pin, label, privacy). */
    public boolean isPinError() {
        return isClientError();
    }

    /** The server refused a value the user entered and said why. */
    public boolean hasFieldError() {
        return isClientError() && message != null;
    }
}
