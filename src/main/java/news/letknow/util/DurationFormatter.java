package news.letknow.util;

import android.content.Context;

import org.joda.time.Duration;
import org.joda.time.Period;
import org.joda.time.format.PeriodFormat;

/**
 * Words for a duration ("1 day and 2 hours").
 */
public final class DurationFormatter {

    private DurationFormatter() {
    }

    /** The disappearing-messages time in words. */
    public static String formatExpiration(Context context, Duration duration) {
        Period period = Period.seconds((int) duration.getStandardSeconds()).normalizedStandard();
        return PeriodFormat.wordBased(context.getResources().getConfiguration().locale).print(period);
    }
}
