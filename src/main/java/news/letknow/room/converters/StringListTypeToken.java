/*
 * Captures the generic type List<String> so Gson can build typed lists.
 */
package news.letknow.room.converters;

import java.util.List;

final class StringListTypeToken extends com.google.gson.reflect.TypeToken<List<String>> {
}
