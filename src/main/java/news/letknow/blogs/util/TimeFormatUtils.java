/*
 * Turns post times into display text: relative phrases for past posts, or a day-and-time label for
 * scheduled ones. Both formats share a 24-hour time pattern. The strings come from app resources,
 * with plural forms for minute and hour counts.
 */
package news.letknow.blogs.util;

import android.content.Context;

import news.letknow.R;
import news.letknow.swagger.model.PostDto;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Collection of helper methods to format temporal data
 */

public final class TimeFormatUtils {

    private static final DateTimeFormatter timeFormatter = DateTimeFormat.forPattern("HH:mm");
    private static final DateTimeFormatter fullDateFormatter = DateTimeFormat.forPattern("dd.MM.yyyy HH:mm");

    private TimeFormatUtils(){
    }

    public static String formatPostTime(Context context, PostDto post) {
        return formatRelativeTime(context, post.getTime());
    }

    /**
     * Checks run in order, with the duration measured from input to now. Under a minute, including
     * any future time, gives just now, and 45 minutes gives the minute plural. At 00:30, an input
     * of 23:00 the previous day is 1.5 hours old and gives yesterday at 23:00, while 23:50 is only
     * 40 minutes old and gives the minute form. Other times under 24 hours give the hour plural,
     * and anything older gives the full date.
     */
    public static String formatRelativeTime(Context context, DateTime input) {

        DateTime now = DateTime.now();
        Duration duration = new Duration(input, now);

        if (duration.getStandardMinutes() < 1) {
            return context.getString(R.string.PostView_postTime_justNow);
        }
        if (duration.getStandardHours() == 0) {
            int minutes = (int) duration.getStandardMinutes();
            return context.getResources().getQuantityString(R.plurals.PostView_postTime_belowHourAgo, minutes, minutes);
        }
        if (now.withTimeAtStartOfDay().minusDays(1).equals(input.withTimeAtStartOfDay())) {
            return context.getString(R.string.PostView_postTime_yesterday, timeFormatter.print(input));
        }
        if (duration.getStandardDays() < 1) {
            int hours = (int) duration.getStandardHours();
            return context.getResources().getQuantityString(R.plurals.PostView_postTime_belowDayAgo, hours, hours);
        }
        return fullDateFormatter.print(input);
    }


    public static String formatScheduledTime(PostDto post) {
        String textDate;
        if (DateTimeUtils.isToday(post.getTime())) {
            textDate = UserTextUtils.getString(R.string.DateUtils_today);
        } else if (DateTimeUtils.isTomorrow(post.getTime())) {
            textDate = UserTextUtils.getString(R.string.DateUtils_tomorrow);
        } else {
            textDate = DateTimeUtils.formatDateTime("dd.MM", post.getTime());
        }

        return UserTextUtils.getFormattedString(R.string.scheduled_post_time, textDate, timeFormatter.print(post.getTime()));
    }
}
