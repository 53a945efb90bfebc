/*
 * Retrofit converter factory that passes every request body, and every response body not typed as
 * String, to Gson's standard converter factory. Both paths share one Gson instance, so any
 * adapters registered on that Gson apply to them.
 */
package news.letknow.wallet.client;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

class GsonAdapterFactory extends Converter.Factory {

    private final GsonConverterFactory delegate;
    private final Gson gson;

    public static GsonAdapterFactory create(Gson gson) {
        return new GsonAdapterFactory(gson);
    }

    private GsonAdapterFactory(Gson gson) {
        // A null Gson fails here, at construction, rather than at the first conversion.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
        // The delegate is built from the same Gson kept in the field, so both conversion paths use
        // one configuration.
        this.delegate = GsonConverterFactory.create(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {
        // A String response body is parsed as JSON, and the raw text is kept if parsing throws JsonParseException.
        if (type.equals(String.class)) {
            return new GsonResponseConverter(gson, type);
        }

        // Annotations and the Retrofit instance are passed through unchanged so the delegate can
        // choose its adapter.
        return delegate.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {

        // Request bodies are never special-cased: even a String body is serialized by Gson.
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

}
