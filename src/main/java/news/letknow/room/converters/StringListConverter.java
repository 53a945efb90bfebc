package news.letknow.room.converters;

import d.g.c.p;

import java.util.Collections;
import java.util.List;

public class StringListConverter {
    private final static p gson;

    static {
        gson = new p();
    }

    /**
     * A null column value yields an empty immutable list, never null.
     */
    public static List<String> fromJson(String input) {
        if(input == null) {
            return Collections.emptyList();
        }
        return gson.a(input, new StringListTypeToken().b());
    }

    public static String toJson(List<String> list) {
        return gson.a(list);
    }
}
