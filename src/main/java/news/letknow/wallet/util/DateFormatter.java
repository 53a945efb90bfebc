package news.letknow.wallet.util;

import android.content.Context;
import android.text.format.DateFormat;

import news.letknow.blogs.util.DateTimeUtils;

import org.joda.time.DateTime;

/**
 * Dates of the wallet screens.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** Date and time in the device's format; empty when there is no date. */
    public static String formatDate(Context context, DateTime dateTime) {
        if (dateTime == null) {
            return "";
        }
        return DateFormat.getMediumDateFormat(context).format(dateTime.toDate()) + " "
                + DateFormat.getTimeFormat(context).format(dateTime.toDate());
    }

    /** A picked day (month from 0, as pickers give it) in the pattern. */
    public static String formatDate(String pattern, int year, int month, int dayOfMonth) {
        return DateTimeUtils.formatDateTime(pattern, new DateTime(year, month + 1, dayOfMonth, 0, 0));
    }
}
