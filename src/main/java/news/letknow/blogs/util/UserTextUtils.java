/*
 * Reads strings from the application context and builds display text for a user: an @-prefixed
 * mention and a full name.
 */
package news.letknow.blogs.util;

import android.text.TextUtils;

import androidx.annotation.StringRes;

import news.letknow.ApplicationContext;
import news.letknow.swagger.model.SimpleUserDto;

public class UserTextUtils {

    public static String getString(@StringRes int id) {
        return ApplicationContext
                .getInstance()
                .getString(id);
    }

    public static String getMention(SimpleUserDto userDto) {
        // Gives null for a null user or an empty username; username jdoe gives @jdoe.
        return userDto == null || TextUtils.isEmpty(userDto.getUsername()) ? null : "@".concat(userDto.getUsername());
    }

    /**
     * Both names give "First Last" with one space, and only one name gives it alone. With neither,
     * the empty or null last name is returned, and a null user gives null.
     */
    public static String getFullName(SimpleUserDto userDto) {
        if (userDto == null) {
            return null;
        }
        boolean hasFirstName = !TextUtils.isEmpty(userDto.getFirstName());
        boolean hasLastName = !TextUtils.isEmpty(userDto.getLastName());
        return hasFirstName && hasLastName
                ? userDto.getFirstName() + ' ' + userDto.getLastName()
                : (hasFirstName ? userDto.getFirstName() : userDto.getLastName());
    }

    /**
     * args fill the format placeholders of the string resource.
     */
    public static String getFormattedString(@StringRes int id, Object... args) {
        return ApplicationContext
                .getInstance()
                .getString(id, args);
    }
}
