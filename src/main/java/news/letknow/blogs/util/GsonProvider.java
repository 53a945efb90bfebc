package news.letknow.blogs.util;

import android.text.TextUtils;

import d.g.c.c_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.joda.time.DateTime;

/**
 * Provides Gson instances with DateTime support and annotation based field exclusion
 */
public class GsonProvider {

    /**
     * Returns the configured object unbuilt so callers can add their own settings; createGson
     * builds it with just these.
     */
    public static d.g.c.q createGsonBuilder(){
        d.g.c.q builder = new d.g.c.q();
        builder.a(new ExcludeAnnotatedFieldsStrategy());
        builder.a(DateTime.class, (d.g.c.u<DateTime>) (json, typeOfT, context) -> {
            String value = json.e();
            // An empty string deserializes to null instead of failing to parse.
            if(TextUtils.isEmpty(value)){
                return null;
            }
            // Non-empty text must be in the ISO form getIsoFormatter prints, or parsing throws.
            return DateTimeUtils.getIsoFormatter().parseDateTime(value);
        });
        builder.a(DateTime.class, (d.g.c.D<DateTime>) (src, typeOfSrc, context) -> {
            // A null DateTime is written as null, not as a string.
            if(src==null){
                return null;
            }
            String value = DateTimeUtils.getIsoFormatter().print(src);
            return new d.g.c.B(value);
        });
        return builder;
    }

    public static d.g.c.p createGson() {
        return createGsonBuilder().a();
    }

    private static class ExcludeAnnotatedFieldsStrategy implements d.g.c.b_2 {

        @Override
        public boolean a(c_2 f) {
            // The annotation needs runtime retention for this lookup to find it.
            return f.a(ExcludeFromGson.class) != null;
        }

        @Override
        public boolean a(Class<?> clazz) {
            // No class is skipped as a whole.
            return false;
        }
    }

    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ExcludeFromGson{}

}
