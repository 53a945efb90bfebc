/*
 * Pairs the viewer's own profile with a list of other profiles. A null list becomes an empty list,
 * so callers can iterate without a null check.
 */
package news.letknow.misc;

import java.util.Collections;
import java.util.List;

import news.letknow.room.entity.UserProfile;

public class NicknameResult {

    private final UserProfile user;
    private final List<UserProfile> users;

    public NicknameResult() {
        this(null, null);
    }

    public NicknameResult(UserProfile user, List<UserProfile> users) {
        this.user = user;
        this.users = users == null ? Collections.emptyList() : users;
    }

    public UserProfile getUser() {
        return user;
    }

    public List<UserProfile> getUsers() {
        return users;
    }
}
