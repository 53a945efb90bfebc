/*
 * Builds Gson instances that read and write Joda DateTime values as ISO-8601 strings and leave out
 * fields marked with the nested annotation. createGsonBuilder wires both pieces into a builder
 * that callers may configure further, and createGson simply builds from it.
 */
package news.letknow.blogs.util;

import android.text.TextUtils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.joda.time.DateTime;

/**
 * Provides Gson instances with DateTime support and annotation based field exclusion
 */
public class GsonProvider {

    public static GsonBuilder createGsonBuilder(){
        GsonBuilder builder = new GsonBuilder();
        builder.setExclusionStrategies(new ExcludeAnnotatedFieldsStrategy());
        // When reading, an empty string becomes null and anything else goes through the shared ISO
        // formatter, which throws if the text is not in that form.
        builder.registerTypeAdapter(DateTime.class, (JsonDeserializer<DateTime>) (json, typeOfT, context) -> {
            String value = json.getAsString();
            if(TextUtils.isEmpty(value)){
                return null;
            }
            return DateTimeUtils.getIsoFormatter().parseDateTime(value);
        });
        builder.registerTypeAdapter(DateTime.class, (JsonSerializer<DateTime>) (src, typeOfSrc, context) -> {
            if(src==null){
                return null;
            }
            String value = DateTimeUtils.getIsoFormatter().print(src);
            return new JsonPrimitive(value);
        });
        return builder;
    }

    public static Gson createGson() {
        return createGsonBuilder().create();
    }

    private static class ExcludeAnnotatedFieldsStrategy implements ExclusionStrategy {

        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // The check applies to both writing and reading, so a marked field is neither emitted
            // nor filled from JSON.
            return f.getAnnotation(ExcludeFromGson.class) != null;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }

    /**
     * Runtime retention is required, because without it getAnnotation above would never see the
     * marker.
     */
    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ExcludeFromGson{}

}
