package news.letknow.util.api;

/**
 * The outcome of a request: its result, or the error.
 */
public interface DataListener<T> {

    void onSuccess(T result);

    void onError(ApiError error);
}
