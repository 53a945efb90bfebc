package news.letknow.util;

import com.annimon.stream.function.Consumer;

/**
 * The outcome of a request: a value, or the error it failed with.
 */
public final class Result<T, E> {

    private final T value;
    private final E error;
    private final boolean success;

    private Result(T value, E error, boolean success) {
        this.value = value;
        this.error = error;
        this.success = success;
    }

    public static <T, E> Result<T, E> success(T value) {
        return new Result<>(value, null, true);
    }

    public static <T, E> Result<T, E> failure(E error) {
        return new Result<>(null, error, false);
    }

    /** The value of a successful result; null for a failure or no result at all. */
    public static <T> T getValue(Result<T, ?> result) {
        return result == null || !result.success ? null : result.value;
    }

    /** Hands the value to onSuccess, or the error to onFailure. */
    public void fold(Consumer<T> onSuccess, Consumer<E> onFailure) {
        if (success) {
            onSuccess.accept(value);
        } else {
            onFailure.accept(error);
        }
    }
}
