package news.letknow.util.api;

/**
 * The outcome of a request whose result the caller does not need.
 */
public interface BlogCallback {

    void onSuccess();

    void onError(ApiError error);
}
