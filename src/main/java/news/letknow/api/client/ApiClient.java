/*
 * Builds Retrofit service proxies from one shared Retrofit builder and one OkHttp builder, both
 * prepared by init(). Callers can tune either builder through the getters before calling
 * createService. createService builds a fresh OkHttpClient from the current client builder on
 * every call, so settings added later affect only services created afterwards.
 */
package news.letknow.api.client;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class ApiClient {

  private GsonProvider gsonProvider;
  private Retrofit.Builder retrofitBuilder;
  private OkHttpClient.Builder clientBuilder;
  private Map<String, Interceptor> interceptors = new LinkedHashMap<>();

  public ApiClient() {
    init();
  }

  public void init() {
    gsonProvider = new GsonProvider();
    clientBuilder = new OkHttpClient.Builder();
    // The base URL comes from a system property with a built-in default, gets a fixed path segment
    // appended and ends in a slash, which Retrofit requires of base URLs. Retrofit asks converter
    // factories in the order they were added, so the scalars factory is consulted before the Gson
    // one.
    retrofitBuilder = new Retrofit.Builder()
        .baseUrl(System.getProperty("letknow.server", "https://dev-signal.service.example") + "/social" + "/")
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create(gsonProvider.getGson()))
        // Answers come on the main thread, as Retrofit delivers them on a device.
        .callbackExecutor(new Handler(Looper.getMainLooper())::post);
  }

  public Retrofit.Builder getRetrofitBuilder() {
    return retrofitBuilder;
  }

  public OkHttpClient.Builder getClientBuilder() {
    return clientBuilder;
  }

  /**
   * Builds a new OkHttpClient and Retrofit instance on each call; the builders must exist, which
   * the constructor's call to init() ensures.
   */
  public <S> S createService(Class<S> serviceClass) {
    return retrofitBuilder.client(clientBuilder.build()).build().create(serviceClass);
  }
}
