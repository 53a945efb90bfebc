/*
 * Converts a response body to the requested type with Gson. When Gson rejects the text, it returns
 * the raw body string itself, cast to the target type.
 */
package news.letknow.api.client;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit2.Converter;

import okhttp3.ResponseBody;

class GsonResponseConverter<T> implements Converter<ResponseBody, T> {
  private final Gson gson;
  private final Type type;

  GsonResponseConverter(Gson gson, Type type) {
    this.gson = gson;
    this.type = type;
  }

  @Override
  public T convert(ResponseBody value) throws IOException {
    // string() reads the whole body, so it is read once here and the same text is used both for
    // parsing and as the fallback.
    String s = value.string();
    T result = (T) s;
    try {
      result = gson.fromJson(s, type);
    } catch (JsonParseException e) {
      // not JSON; keep the raw string
    }
    return result;
  }
}
