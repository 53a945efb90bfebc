package news.letknow.util;

import android.content.Context;

import org.joda.time.Duration;

import news.letknow.database.Address;

/**
 * Durations from their stored forms, and whether an address is the user's own.
 */
public final class DurationUtil {

    private DurationUtil() {
    }

    public static Duration fromSeconds(long seconds) {
        return Duration.standardSeconds(seconds);
    }

    /** The address is the signed-in user's phone number. */
    public static boolean isOwnAddress(Context context, Address address) {
        return address != null && address.serialize().equals(AccountUtils.getPhoneNumber(context));
    }
}
