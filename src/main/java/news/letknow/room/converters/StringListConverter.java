/*
 * Stores string lists as JSON text and reads them back, using one shared Gson instance.
 */
package news.letknow.room.converters;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

public class StringListConverter {
    private final static Gson gson;

    static {
        gson = new Gson();
    }

    public static List<String> fromJson(String input) {
        // A NULL column value comes back as an immutable empty list, not null.
        if(input == null) {
            return Collections.emptyList();
        }
        return gson.fromJson(input, new StringListTypeToken().getType());
    }

    public static String toJson(List<String> list) {
        return gson.toJson(list);
    }
}
