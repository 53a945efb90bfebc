package news.letknow.util.api;

import android.util.Log;

import com.annimon.stream.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A Retrofit callback that hands a 2xx body to onSuccess and everything else, as an ApiError, to
 * onError.
 */
public abstract class ApiCallback<T> implements Callback<T> {

    protected abstract void onSuccess(T result);

    protected abstract void onError(ApiError error);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {
            onError(ApiError.from(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(ApiError.from(t, call.isCanceled()));
    }

    public static <T> ApiCallback<T> fromListener(DataListener<T> listener) {
        return new ApiCallback<T>() {
            @Override
            protected void onSuccess(T result) {
                listener.onSuccess(result);
            }

            @Override
            protected void onError(ApiError error) {
                listener.onError(error);
            }
        };
    }

    /**
     * For requests whose result is not needed: success is reported without it.
     */
    public static <T> ApiCallback<T> wrap(BlogCallback callback) {
        return new ApiCallback<T>() {
            @Override
            protected void onSuccess(T result) {
                callback.onSuccess();
            }

            @Override
            protected void onError(ApiError error) {
                callback.onError(error);
            }
        };
    }

    /**
     * Only the result is passed on; an error is dropped.
     */
    public static <T> ApiCallback<T> fromConsumer(Consumer<T> consumer) {
        return new ApiCallback<T>() {
            @Override
            protected void onSuccess(T result) {
                consumer.accept(result);
            }

            @Override
            protected void onError(ApiError error) {
                Log.w("ApiCallback", "dropped: " + error.getMessage());
            }
        };
    }
}
