package news.letknow.api.client;

import d.g.c.p;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import k.G;
import k.j_2;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Sends String responses to GsonResponseConverter; every other response type and all request
 * bodies go to the delegate built from the same gson.
 */
class GsonConverterFactory extends j_2.a_2 {

  private final p gson;
  private final k.a.a.a_2 delegate;

  private GsonConverterFactory(p gson) {
    // Rejects null at construction, so a missing gson fails here and not at the first conversion.
    if (gson == null) {
      throw new NullPointerException("gson == null");
    }
    this.gson = gson;
    this.delegate = k.a.a.a_2.a(gson);
  }

  public static GsonConverterFactory create(p gson) {
    return new GsonConverterFactory(gson);
  }

  @Override
  public j_2<ResponseBody, ?> a(Type type, Annotation[] annotations, G retrofit) {
    // String results fall back to the raw body when it is not JSON
    if (type.equals(String.class)) {
      return new GsonResponseConverter<>(gson, type);
    } else {
      return delegate.a(type, annotations, retrofit);
    }
  }

  @Override
  public j_2<?, RequestBody> a(Type type, Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations, G retrofit) {
    return delegate.a(type, parameterAnnotations, methodAnnotations, retrofit);
  }
}
