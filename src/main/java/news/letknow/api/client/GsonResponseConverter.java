package news.letknow.api.client;

import d.g.c.p;
import d.g.c.z;

import java.io.IOException;
import java.lang.reflect.Type;

import k.j_2;

import okhttp3.ResponseBody;

/**
 * Returns the parsed value when the body is JSON, otherwise the body text itself.
 */
class GsonResponseConverter<T> implements j_2<ResponseBody, T> {
  private final p gson;
  private final Type type;

  GsonResponseConverter(p gson, Type type) {
    this.gson = gson;
    this.type = type;
  }

  @Override
  public T convert(ResponseBody value) throws IOException {
    // The body is read once, so the same text serves both the parse attempt and the raw fallback.
    String s = value.string();
    T result = (T) s;
    try {
      result = gson.a(s, type);
    } catch (z e) {
      // not JSON; keep the raw string
    }
    return result;
  }
}
