package news.letknow.wallet.client;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * API client.
 */
public class ApiClient {

    /**
     * init is public. Calling it again replaces both builders and drops any settings made through
     * getClientBuilder or getRetrofitBuilder.
     */
    public ApiClient() {
        init();
    }

    private GsonProvider gsonHolder;

    private Retrofit.Builder retrofitBuilder;
    private OkHttpClient.Builder clientBuilder;

    private Map<String, Interceptor> interceptors = new LinkedHashMap<String, Interceptor>();


    public void init() {
        gsonHolder = new GsonProvider();
        clientBuilder = new OkHttpClient.Builder();

        // The letknow.server setting points the client at the stand-ins on this machine.
        String baseUrl = System.getProperty("letknow.server", "https://203.0.113.10") + "/";

        // Retrofit asks converter factories in the order they were added. ScalarsConverterFactory
        // claims String, primitive and boxed types first, and every other type falls through to
        // the Gson factory.
        // Callbacks run on the main thread, as Retrofit runs them on a device.
        retrofitBuilder = new Retrofit.Builder()
            .baseUrl(baseUrl)
            .callbackExecutor(new Handler(Looper.getMainLooper())::post)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonAdapterFactory.create(gsonHolder.getGson()));
    }

    public Retrofit.Builder getRetrofitBuilder() {
        return retrofitBuilder;
    }

    public OkHttpClient.Builder getClientBuilder() {
        return clientBuilder;
    }

    /**
     * Builds a new OkHttpClient on every call, so a service picks up the client builder settings
     * present when it is created.
     */
    public <S> S createService(Class<S> serviceClass) {

        return retrofitBuilder.client(clientBuilder.build()).build().create(serviceClass);
    }
}
