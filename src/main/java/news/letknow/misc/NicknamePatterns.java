/*
 * Defines the allowed nickname characters: letters, digits, underscore, ignoring case.
 */
package news.letknow.misc;

import java.util.regex.Pattern;

public interface NicknamePatterns {

    Pattern NICKNAME_PATTERN = Pattern.compile("[a-z0-9_]+", Pattern.CASE_INSENSITIVE);
}
