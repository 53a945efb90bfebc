package news.letknow.recipients;

import java.util.List;

import news.letknow.room.entity.UserProfile;

/**
 * The other side of a conversation: a single user, or a group made of member recipients.
 */
public class Recipient {
    private final UserProfile user;
    private final List<Recipient> members;

    public Recipient(UserProfile user) {
        this.user = user;
        this.members = null;
    }

    public Recipient(List<Recipient> members) {
        this.user = null;
        this.members = members;
    }

    public boolean isGroup() {
        return members != null;
    }

    public List<Recipient> getMembers() {
        return members;
    }

    /**
     * The user behind a single recipient; null for a group.
     */
    public UserProfile getUser() {
        return user;
    }
}
