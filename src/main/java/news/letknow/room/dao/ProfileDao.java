/*
 * Declares profile storage and lookups and adds helpers built on them. insert wraps one profile in
 * a single-element list for insertAll. observeProfilesForChat turns a chat peer into a list of
 * phone numbers to observe.
 */
package news.letknow.room.dao;

import androidx.lifecycle.LiveData;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import news.letknow.room.entity.UserProfile;
import news.letknow.recipients.Recipient;

public abstract class ProfileDao {
    public abstract LiveData<UserProfile> observeProfile(String phoneNumber);

    public abstract LiveData<List<UserProfile>> observeProfiles(String me, List<String> phoneNumbers);

    public abstract UserProfile getProfile(String phoneNumber);

    public abstract List<String> filterExistingIds(List<String> ids);

    public abstract void insertAll(Collection<UserProfile> profiles);

    public abstract List<String> findIds(String query);

    public void insert(UserProfile profile) {
        this.insertAll(Collections.singletonList(profile));
    }

    public LiveData<List<UserProfile>> observeProfilesForChat(String me, Recipient peer) {
        // me is passed through unchanged; only the peer is expanded.
        return this.observeProfiles(me, this.extractUserIds(peer));
    }

    // A group contributes the phone numbers of all its members, a single recipient only its own.
    private List<String> extractUserIds(Recipient recipient) {
        if (recipient.isGroup()) {
            // A group with three members yields three phone numbers in member order; a group with
            // no members yields an empty list.
            return Stream.of(recipient.getMembers()).map((Function<Recipient, String>) member -> member.getUser().getPhoneNumber()).collect(Collectors.toList());
        }
        return Collections.singletonList(recipient.getUser().getPhoneNumber());
    }
}
