/*
 * Formats Joda date-times and elapsed times as text, and tests whether a date-time falls on the
 * current or the next calendar day. All methods are static, and the only shared state is one ISO
 * formatter. The JSON setup also reads that formatter through its getter.
 */
package news.letknow.blogs.util;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Collection of helper methods to format dates and durations
 */
public class DateTimeUtils {

    private static final DateTimeFormatter isoFormatter = ISODateTimeFormat.dateTime();


    public static String formatDateTime(String pattern, DateTime input) {
        DateTimeFormatter dateFormatter = DateTimeFormat.forPattern(pattern);
        return dateFormatter.print(input);
    }

    /**
     * Splits the seconds into whole minutes and a remainder, with no hour part: 125 gives 02:05
     * and 3725 gives 62:05.
     */
    public static String formatDuration(long durationSeconds) {
        long mins = durationSeconds / 60;
        long seconds = durationSeconds - (mins * 60);

        return (mins < 10 && mins >= 0 ? "0" : "") + mins + ":" +
                (seconds < 10 && seconds >= 0 ? "0" : "") + seconds;
    }

    public static DateTimeFormatter getIsoFormatter() {
        return isoFormatter;
    }

    /**
     * Only whole seconds count: 1999 ms truncates to 1 s, which gives 00:01.
     */
    public static String formatMillis(long durationMillis){
        long seconds = durationMillis/1000;
        return formatDuration(seconds);
    }

    public static boolean isToday(DateTime dateTime){
        return (LocalDate.now().compareTo(new LocalDate(dateTime))==0);
    }

    public static boolean isTomorrow(DateTime dateTime){
        return (LocalDate.now().plusDays(1).compareTo(new LocalDate(dateTime))==0);
    }
}
