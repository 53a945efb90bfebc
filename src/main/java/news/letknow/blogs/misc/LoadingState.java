package news.letknow.blogs.misc;

import news.letknow.util.api.ApiError;

/**
 * Where the loading of a list stands: loading a page, refreshing it all, done, or failed with an
 * error that may be retried.
 */
public class LoadingState {

    public enum Status {
        LOADING,
        REFRESHING,
        COMPLETED,
        FAILED
    }

    public final Status status;
    public final ApiError error;
    public final boolean retryable;

    public LoadingState(Status status, ApiError error, boolean retryable) {
        this.status = status;
        this.error = error;
        this.retryable = retryable;
    }

    public static LoadingState loading() {
        return new LoadingState(Status.LOADING, null, false);
    }

    public static LoadingState refreshing() {
        return new LoadingState(Status.REFRESHING, null, false);
    }

    public static LoadingState completed() {
        return new LoadingState(Status.COMPLETED, null, false);
    }

    public static LoadingState failed(ApiError error, boolean retryable) {
        return new LoadingState(Status.FAILED, error, retryable);
    }

    public String getMessage() {
        return error != null ? error.getMessage() : null;
    }
}
