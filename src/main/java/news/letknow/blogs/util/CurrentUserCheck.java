/*
 * Decides whether a user is the signed-in account by comparing the user's id, as a string, with
 * the id AccountUtils returns.
 */
package news.letknow.blogs.util;

import news.letknow.ApplicationContext;
import news.letknow.swagger.model.SimpleUserDto;
import news.letknow.util.AccountUtils;

public class CurrentUserCheck {
    public static boolean isCurrentUser(SimpleUserDto userDto) {
        return String.valueOf(userDto.getId()).equals(AccountUtils.getUserId(ApplicationContext.getInstance()));
    }
}
