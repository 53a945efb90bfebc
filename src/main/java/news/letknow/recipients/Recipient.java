package news.letknow.recipients;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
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

    /**
     * The name the screens show: a user's full name, else the @handle, else the phone number; a
     * group's member names, comma separated.
     */
    public String getDisplayName(Context context) {
        if (isGroup()) {
            List<String> names = new ArrayList<>();
            for (Recipient member : members) {
                names.add(member.getDisplayName(context));
            }
            return TextUtils.join(", ", names);
        }
        if (user.getFullName() != null) {
            return user.getFullName();
        }
        return user.getHandle() != null ? user.getHandle() : user.getPhoneNumber();
    }
}
