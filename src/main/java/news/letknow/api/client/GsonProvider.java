package news.letknow.api.client;

import d.g.c.J;
import d.g.c.b.a.a.a_2;
import d.g.c.d.b_2;
import d.g.c.d.d_2;
import d.g.c.p;
import d.g.c.q;
import d.g.c.z;

import f.b.i_2;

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

/**
 * Builds one gson instance with adapters for java.util.Date, java.sql.Date, Joda DateTime and Joda
 * LocalDate, and keeps each adapter instance in a field.
 */
public class GsonProvider {

  private p gson;
  private DateTimeAdapter dateTimeAdapter;
  private LocalDateAdapter localDateAdapter;
  private UtilDateAdapter utilDateAdapter;
  private SqlDateAdapter sqlDateAdapter;

  public GsonProvider() {
    utilDateAdapter = new UtilDateAdapter();
    sqlDateAdapter = new SqlDateAdapter();
    dateTimeAdapter = new DateTimeAdapter();
    localDateAdapter = new LocalDateAdapter();
    this.gson = createGsonBuilder()
        .a(java.util.Date.class, utilDateAdapter)
        .a(Date.class, sqlDateAdapter)
        .a(DateTime.class, dateTimeAdapter)
        .a(LocalDate.class, localDateAdapter)
        .a();
  }

  public static q createGsonBuilder() {
    return new i_2().a();
  }

  public p getGson() {
    return gson;
  }

  public static class DateTimeAdapter extends J<DateTime> {

    private DateTimeFormatter formatter;

    /**
     * Prints the full ISO date-time form but parses date-only or date-time input, so a value
     * without a time part still reads.
     */
    public DateTimeAdapter() {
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

    @Override public void a(d_2 out, DateTime value) throws IOException {
      if (value == null) {
        out.h();
      } else {
        out.g(formatter.print(value));
      }
    }

    @Override public DateTime a(b_2 in) throws IOException {
      switch (in.J()) {
        case NULL:
          in.H();
          return null;
        default:
          // A malformed string surfaces as Joda's IllegalArgumentException and is not wrapped
          // here, as it is in UtilDateAdapter.
          String dateTimeString = in.I();
          return formatter.parseDateTime(dateTimeString);
      }
    }
  }

  /**
   * An inner, non-static class, so each instance holds a reference to its GsonProvider and can
   * only be created through one.
   */
  public class LocalDateAdapter extends J<LocalDate> {

    private DateTimeFormatter formatter;

    public LocalDateAdapter() {
      // The ISO date form is used in both directions; input that also has a time part fails to
      // parse.
      this(ISODateTimeFormat.date());
    }

    public LocalDateAdapter(DateTimeFormatter formatter) {
      this.formatter = formatter;
    }

    @Override
    public void a(d_2 out, LocalDate value) throws IOException {
      if (value == null) {
        out.h();
      } else {
        out.g(formatter.print(value));
      }
    }

    @Override
    public LocalDate a(b_2 in) throws IOException {
      switch (in.J()) {
        case NULL:
          in.H();
          return null;
        default:
          String dateTimeString = in.I();
          return formatter.parseLocalDate(dateTimeString);
      }
    }
  }

  public static class UtilDateAdapter extends J<java.util.Date> {

    private DateFormat dateFormat;

    @Override
    public void a(d_2 out, java.util.Date value) throws IOException {
      if (value == null) {
        out.h();
      } else {
        String dateTimeString =
            dateFormat != null ? dateFormat.format(value) : a_2.a(value, true);
        out.g(dateTimeString);
      }
    }

    @Override
    public java.util.Date a(b_2 in) throws IOException {
      // Parse failures and IllegalArgumentException are both rethrown wrapped in z, so callers see
      // one exception type.
      try {
        switch (in.J()) {
          case NULL:
            in.H();
            return null;
          default:
            String dateTimeString = in.I();
            try {
              return dateFormat != null
                  ? dateFormat.parse(dateTimeString)
                  : a_2.a(dateTimeString, new ParsePosition(0));
            } catch (ParseException e) {
              throw new z(e);
            }
        }
      } catch (IllegalArgumentException e) {
        throw new z(e);
      }
    }
  }

  public static class SqlDateAdapter extends J<Date> {

    private DateFormat dateFormat;

    @Override
    public void a(d_2 out, Date value) throws IOException {
      if (value == null) {
        out.h();
      } else {
        String dateTimeString =
            dateFormat != null ? dateFormat.format(value) : value.toString();
        out.g(dateTimeString);
      }
    }

    /**
     * Only ParseException is wrapped in z here; other runtime exceptions from parsing propagate as
     * thrown.
     */
    @Override
    public Date a(b_2 in) throws IOException {
      switch (in.J()) {
        case NULL:
          in.H();
          return null;
        default:
          String dateTimeString = in.I();
          try {
            return dateFormat != null
                ? new Date(dateFormat.parse(dateTimeString).getTime())
                : new Date(a_2.a(dateTimeString, new ParsePosition(0)).getTime());
          } catch (ParseException e) {
            throw new z(e);
          }
      }
    }
  }
}
