/*
 * Builds one Gson from a GsonFire builder with adapters for java.util.Date, java.sql.Date, Joda
 * DateTime and Joda LocalDate, and exposes it through getGson for the HTTP converters. Each
 * adapter writes JSON null for a null value and reads JSON null back as null; any other value is
 * written and read as a string. The two java date adapters hold an optional DateFormat that this
 * class never assigns, so they use ISO 8601 through Gson's ISO8601Utils. The Joda adapters use
 * formatters fixed at construction.
 */
package news.letknow.wallet.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import com.google.gson.JsonParseException;

import io.gsonfire.GsonFireBuilder;

import java.io.IOException;
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.DateTimeFormatterBuilder;
import org.joda.time.format.ISODateTimeFormat;

import com.google.gson.internal.bind.util.ISO8601Utils;

/**
 * Gson configuration.
 */
public class GsonProvider {

    /**
     * Built once in the constructor and returned as the same instance by every getGson call.
     */
    private Gson gson;

    private DateAdapter dateAdapter = new DateAdapter();
    private SqlDateAdapter sqlDateAdapter = new SqlDateAdapter();
    private DateTimeAdapter dateTimeAdapter = new DateTimeAdapter();
    private LocalDateAdapter localDateAdapter = new LocalDateAdapter();

    public GsonProvider() {
        // registerTypeAdapter matches the exact type only, which is why java.sql.Date needs its
        // own adapter beside java.util.Date.
        gson = createBuilder()
            .registerTypeAdapter(java.util.Date.class, dateAdapter)
            .registerTypeAdapter(java.sql.Date.class, sqlDateAdapter)
            .registerTypeAdapter(DateTime.class, dateTimeAdapter)
            .registerTypeAdapter(LocalDate.class, localDateAdapter)
            .create();
    }

    public static GsonBuilder createBuilder() {

        // Static, so callers can start from the same GsonFire-based builder without the date
        // adapters registered below.
        return new GsonFireBuilder().createGsonBuilder();
    }

    public Gson getGson() {
        return gson;
    }

    public static class DateAdapter extends TypeAdapter<java.util.Date> {
        private DateFormat formatter;

        @Override
        public void write(JsonWriter out, java.util.Date value) throws IOException {
            if (value == null)
                out.nullValue();
            else {
                // With millis set to true, ISO8601Utils writes UTC with milliseconds and a Z
                // suffix.
                String json = formatter != null
                    ? formatter.format(value)
                    : ISO8601Utils.format(value, true);

                out.value(json);
            }
        }

        @Override
        public java.util.Date read(JsonReader reader) throws IOException {
            try {
                switch (reader.peek()) {
                    case NULL:
                        reader.nextNull();
                        return null;

                    default:
                        String date = reader.nextString();

                        try {
                            // ISO8601Utils reports unreadable text as ParseException, which is
                            // rethrown wrapped in JsonParseException.
                            return formatter != null
                                ? formatter.parse(date)
                                : ISO8601Utils.parse(date, new ParsePosition(0));
                        } catch (ParseException e) {
                            throw new JsonParseException(e);
                        }
                }
            } catch (IllegalArgumentException e) {
                // IllegalArgumentException from peek or nextString is also rethrown wrapped in JsonParseException.
                throw new JsonParseException(e);
            }
        }
    }

    public static class SqlDateAdapter extends TypeAdapter<java.sql.Date> {
        private DateFormat formatter;

        @Override
        public void write(JsonWriter out, java.sql.Date value) throws IOException {
            if (value == null)
                out.nullValue();
            else {
                // java.sql.Date.toString gives the yyyy-mm-dd form with no time part.
                String json = formatter != null
                    ? formatter.format(value)
                    : value.toString();

                out.value(json);
            }
        }

        @Override
        public java.sql.Date read(JsonReader in) throws IOException {
            // Unlike DateAdapter.read, this method does not catch IllegalArgumentException, so one
            // thrown here propagates unwrapped.
            switch (in.peek()) {
                case NULL:
                    in.nextNull();
                    return null;

                default:
                    String date = in.nextString();
                    try {
                        // ISO8601Utils accepts a date-only string, so the yyyy-mm-dd text written
                        // above can be read back; only getTime millis are kept.
                        return formatter != null
                            ? new java.sql.Date(formatter.parse(date).getTime())
                            : new java.sql.Date(ISO8601Utils.parse(date, new ParsePosition(0)).getTime());
                    } catch (ParseException e) {
                        throw new JsonParseException(e);
                    }
            }
        }
    }

    /**
     * Prints ISO date-time; parses ISO dates with optional time.
     */
    public static class DateTimeAdapter extends TypeAdapter<DateTime> {

        private DateTimeFormatter formatter;

        public DateTimeAdapter() {
            // Printing uses the full ISO date-time with milliseconds and zone offset. Parsing
            // accepts a date alone or a date with a time, so a value without a time still reads.
            this(new DateTimeFormatterBuilder()
                .append(ISODateTimeFormat.dateTime().getPrinter(),
                    ISODateTimeFormat.dateOptionalTimeParser().getParser()).toFormatter());
        }

        public DateTimeAdapter(DateTimeFormatter formatter) {
            this.formatter = formatter;
        }

        @Override
        public void write(JsonWriter out, DateTime value) throws IOException {
            if (value == null)
                out.nullValue();
            else {
                String json = formatter.print(value);
                out.value(json);
            }
        }

        @Override
        public DateTime read(JsonReader reader) throws IOException {
            switch (reader.peek()) {
                case NULL:
                    reader.nextNull();
                    return null;

                default:
                    String date = reader.nextString();
                    // Text the parser rejects throws IllegalArgumentException from Joda, which is
                    // not wrapped in JsonParseException.
                    return formatter.parseDateTime(date);
            }
        }
    }

    /**
     * A non-static inner class, so an instance exists only through a GsonProvider, as with the
     * field initializer above.
     */
    public class LocalDateAdapter extends TypeAdapter<LocalDate> {

        private DateTimeFormatter formatter;

        public LocalDateAdapter() {
            // ISODateTimeFormat.date() is the yyyy-MM-dd form, used for both printing and parsing.
            this(ISODateTimeFormat.date());
        }

        public LocalDateAdapter(DateTimeFormatter formatter) {
            this.formatter = formatter;
        }

        @Override
        public void write(JsonWriter out, LocalDate value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                String json = formatter.print(value);
                out.value(json);
            }
        }

        @Override
        public LocalDate read(JsonReader reader) throws IOException {
            switch (reader.peek()) {
                case NULL:
                    reader.nextNull();
                    return null;

                default:
                    String date = reader.nextString();
                    // As with DateTime, bad text surfaces as Joda's IllegalArgumentException.
                    return formatter.parseLocalDate(date);
            }
        }
    }
}
