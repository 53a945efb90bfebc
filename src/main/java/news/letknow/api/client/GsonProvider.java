/*
 * Builds the Gson instance the API client uses, starting from a GsonFire builder and registering
 * four date adapters. Values of java.util.Date and java.sql.Date are read and written as ISO 8601
 * strings unless a DateFormat is set, and Joda DateTime and LocalDate go through Joda ISO
 * formatters. Each adapter writes JSON null for a null value and returns null when the next token
 * is null; otherwise it reads a string and parses it. The adapter instances are kept as fields
 * alongside the Gson built from them.
 */
package news.letknow.api.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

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

public class GsonProvider {

  private Gson gson;
  private DateTimeAdapter dateTimeAdapter;
  private LocalDateAdapter localDateAdapter;
  private UtilDateAdapter utilDateAdapter;
  private SqlDateAdapter sqlDateAdapter;

  public GsonProvider() {
    utilDateAdapter = new UtilDateAdapter();
    sqlDateAdapter = new SqlDateAdapter();
    dateTimeAdapter = new DateTimeAdapter();
    localDateAdapter = new LocalDateAdapter();
    // Registration matches exact classes, so java.util.Date and java.sql.Date each need their own
    // adapter, and a java.sql.Date field is handled by the SQL adapter rather than the util one.
    this.gson = createGsonBuilder()
        .registerTypeAdapter(java.util.Date.class, utilDateAdapter)
        .registerTypeAdapter(Date.class, sqlDateAdapter)
        .registerTypeAdapter(DateTime.class, dateTimeAdapter)
        .registerTypeAdapter(LocalDate.class, localDateAdapter)
        .create();
  }

  /**
   * Callable without an instance; the returned builder has none of the date adapters registered by
   * the constructor.
   */
  public static GsonBuilder createGsonBuilder() {
    return new GsonFireBuilder().createGsonBuilder();
  }

  public Gson getGson() {
    return gson;
  }

  public static class DateTimeAdapter extends TypeAdapter<DateTime> {

    private DateTimeFormatter formatter;

    public DateTimeAdapter() {
      // The combined formatter prints the full ISO date-time with milliseconds and offset, but
      // parses either a date alone or a date with optional time, so a date-only string reads as
      // the start of that day.
      this(
          new DateTimeFormatterBuilder()
              .append(
                  ISODateTimeFormat.dateTime().getPrinter(),
                  ISODateTimeFormat.dateOptionalTimeParser().getParser()
              )
              .toFormatter()
      );
    }

    public DateTimeAdapter(DateTimeFormatter formatter) {
      this.formatter = formatter;
    }

    @Override public void write(JsonWriter out, DateTime value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        out.value(formatter.print(value));
      }
    }

    @Override public DateTime read(JsonReader in) throws IOException {
      switch (in.peek()) {
        case NULL:
          in.nextNull();
          return null;
        default:
          String dateTimeString = in.nextString();
          // parseDateTime throws IllegalArgumentException for text the parser rejects; it is not
          // wrapped here.
          return formatter.parseDateTime(dateTimeString);
      }
    }
  }

  /**
   * Unlike the other adapters this is an inner class, so creating one from outside needs a
   * GsonProvider instance.
   */
  public class LocalDateAdapter extends TypeAdapter<LocalDate> {

    private DateTimeFormatter formatter;

    public LocalDateAdapter() {
      // The ISO date formatter prints and parses year, month and day with no time part.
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
        out.value(formatter.print(value));
      }
    }

    @Override
    public LocalDate read(JsonReader in) throws IOException {
      switch (in.peek()) {
        case NULL:
          in.nextNull();
          return null;
        default:
          String dateTimeString = in.nextString();
          // As with DateTimeAdapter, a rejected string surfaces as IllegalArgumentException from
          // parseLocalDate.
          return formatter.parseLocalDate(dateTimeString);
      }
    }
  }

  public static class UtilDateAdapter extends TypeAdapter<java.util.Date> {

    /**
     * When null, both writing and reading fall back to Gson's ISO8601Utils.
     */
    private DateFormat dateFormat;

    @Override
    public void write(JsonWriter out, java.util.Date value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        // ISO8601Utils.format with millis set to true keeps milliseconds in the output and formats
        // in UTC.
        String dateTimeString =
            dateFormat != null ? dateFormat.format(value) : ISO8601Utils.format(value, true);
        out.value(dateTimeString);
      }
    }

    @Override
    public java.util.Date read(JsonReader in) throws IOException {
      // Parse failures and IllegalArgumentException are both rethrown wrapped in JsonParseException, so callers see
      // one exception type.
      try {
        switch (in.peek()) {
          case NULL:
            in.nextNull();
            return null;
          default:
            String dateTimeString = in.nextString();
            try {
              // ISO8601Utils.parse starts at position zero and accepts either a date-only or a
              // full date-time string.
              return dateFormat != null
                  ? dateFormat.parse(dateTimeString)
                  : ISO8601Utils.parse(dateTimeString, new ParsePosition(0));
            } catch (ParseException e) {
              throw new JsonParseException(e);
            }
        }
      } catch (IllegalArgumentException e) {
        throw new JsonParseException(e);
      }
    }
  }

  public static class SqlDateAdapter extends TypeAdapter<Date> {

    private DateFormat dateFormat;

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        // Without a DateFormat, output is java.sql.Date.toString(), a year-month-day string, and
        // reading uses ISO 8601 parsing, which accepts that same form.
        String dateTimeString =
            dateFormat != null ? dateFormat.format(value) : value.toString();
        out.value(dateTimeString);
      }
    }

    /**
     * Only ParseException is wrapped in JsonParseException here; other runtime exceptions from parsing propagate as
     * thrown.
     */
    @Override
    public Date read(JsonReader in) throws IOException {
      switch (in.peek()) {
        case NULL:
          in.nextNull();
          return null;
        default:
          String dateTimeString = in.nextString();
          try {
            // Both branches parse to a java.util.Date and copy its millisecond time into a new
            // java.sql.Date.
            return dateFormat != null
                ? new Date(dateFormat.parse(dateTimeString).getTime())
                : new Date(ISO8601Utils.parse(dateTimeString, new ParsePosition(0)).getTime());
          } catch (ParseException e) {
            throw new JsonParseException(e);
          }
      }
    }
  }
}
