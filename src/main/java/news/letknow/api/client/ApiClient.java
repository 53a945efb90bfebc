package news.letknow.api.client;

import java.util.LinkedHashMap;
import java.util.Map;

import k.G;
import k.a.b.k_2;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Holds one shared builder pair; calling init() again replaces both builders, dropping any changes
 * made through the getters.
 */
public class ApiClient {

  private GsonProvider gsonProvider;
  private G.a_2 retrofitBuilder;
  private OkHttpClient.Builder clientBuilder;
  private Map<String, Interceptor> interceptors = new LinkedHashMap<>();

  public ApiClient() {
    init();
  }

  public void init() {
    gsonProvider = new GsonProvider();
    clientBuilder = new OkHttpClient.Builder();
    retrofitBuilder = new G.a_2()
        .a("https://dev-signal.service.example/social" + "/")
        .a(k_2.a())
        .a(GsonConverterFactory.create(gsonProvider.getGson()));
  }

  public G.a_2 getRetrofitBuilder() {
    return retrofitBuilder;
  }

  public OkHttpClient.Builder getClientBuilder() {
    return clientBuilder;
  }

  /**
   * Builds the client at call time, so changes made through getClientBuilder() apply only to
   * services created afterwards.
   */
  public <S> S createService(Class<S> serviceClass) {
    return retrofitBuilder.a(clientBuilder.build()).a().a(serviceClass);
  }
}
