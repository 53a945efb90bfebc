/*
 * Retrofit response converter that GsonAdapterFactory uses for String-typed bodies. It reads the
 * whole body as text once, then tries Gson on that text.
 */
package news.letknow.wallet.client;

import com.google.gson.Gson;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Converter;

import okhttp3.ResponseBody;

/**
 * Returns the parsed body, or the raw body text when parsing throws JsonParseException. Other exceptions propagate.
 */
class GsonResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Type type;
    private final Gson gson;

    GsonResponseConverter(Gson gson, Type type) {
        this.gson = gson;
        this.type = type;
    }

    public T convert(ResponseBody value) throws IOException {
        // string() consumes the body, so the text is read once and kept for both the parse attempt
        // and the fallback.
        String content = value.string();
        // The unchecked cast is not checked at runtime; it lets the raw text be returned as T when
        // parsing throws.
        T converted = (T) content;
        try {
            converted = gson.fromJson(content, type);
        } catch (JsonParseException e) {
            return converted;
        }

        return converted;
    }
}
