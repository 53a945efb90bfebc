/*
 * A Retrofit converter factory wrapping the standard Gson converter factory built from the same
 * Gson instance. Every request body and every non-String response type passes through to that
 * delegate, while String responses go to GsonResponseConverter.
 */
package news.letknow.api.client;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

class GsonConverterFactory extends Converter.Factory {

  private final Gson gson;
  private final retrofit2.converter.gson.GsonConverterFactory delegate;

  /**
   * Rejects a null Gson at construction, so the String converter and the delegate always share one
   * non-null instance.
   */
  private GsonConverterFactory(Gson gson) {
    if (gson == null) {
      throw new NullPointerException("gson == null");
    }
    this.gson = gson;
    this.delegate = retrofit2.converter.gson.GsonConverterFactory.create(gson);
  }

  public static GsonConverterFactory create(Gson gson) {
    return new GsonConverterFactory(gson);
  }

  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    // String results fall back to the raw body when it is not JSON
    if (type.equals(String.class)) {
      return new GsonResponseConverter<>(gson, type);
    } else {
      return delegate.responseBodyConverter(type, annotations, retrofit);
    }
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations, Retrofit retrofit) {
    // Request bodies are never special-cased; the delegate serializes them with the same Gson.
    return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
  }
}
