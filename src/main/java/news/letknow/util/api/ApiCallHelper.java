package news.letknow.util.api;

import android.content.Context;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Objects;

import news.letknow.api.client.ApiClient;
import news.letknow.util.AccountUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The social server's client, its Authorization header, and requests run in place.
 */
public final class ApiCallHelper {

    private static ApiClient apiClient;
    private static String server;

    private ApiCallHelper() {
    }

    /**
     * The shared client; built again when the letknow.server setting has changed since.
     */
    public static synchronized ApiClient getApiClient() {
        String setting = System.getProperty("letknow.server");
        if (apiClient == null || !Objects.equals(setting, server)) {
            apiClient = new ApiClient();
            server = setting;
        }
        return apiClient;
    }

    /**
     * The Authorization value of the signed-in messenger account: "Basic " and base64 of
     * "phone:password"; null (no header) while no account is stored.
     */
    public static String getToken(Context context) {
        String phone = AccountUtils.getPhoneNumber(context);
        if (phone == null) {
            return null;
        }
        String credentials = phone + ":" + AccountUtils.getPassword(context);
        return "Basic " + Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Runs the call on this thread and returns the body of a 2xx response.
     */
    public static <T> T execute(Call<T> call) throws ApiException {
        Response<T> response;
        try {
            response = call.execute();
        } catch (IOException e) {
            throw new ApiException(ApiError.from(e, call.isCanceled()));
        }
        if (!response.isSuccessful()) {
            throw new ApiException(ApiError.from(response));
        }
        return response.body();
    }
}
