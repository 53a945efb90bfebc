package news.letknow.recipients;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import news.letknow.ApplicationContext;
import news.letknow.database.Address;
import news.letknow.database.DatabaseProvider;
import news.letknow.room.AppDatabase;
import news.letknow.room.entity.UserProfile;

/**
 * The other side of a conversation: a single user, or a group made of member recipients.
 */
public class Recipient {
    private static final ExecutorService loader = Executors.newSingleThreadExecutor();

    private final Address address;
    private volatile UserProfile user;
    private volatile List<Recipient> members;
    private volatile boolean blocked;
    private final Set<ConversationListener> listeners = new CopyOnWriteArraySet<>();

    public Recipient(UserProfile user) {
        this.address = user.getPhoneNumber() == null ? null : Address.fromAddress(null, user.getPhoneNumber());
        this.user = user;
        this.members = null;
    }

    public Recipient(List<Recipient> members) {
        this.address = null;
        this.user = null;
        this.members = members;
    }

    private Recipient(Address address) {
        this.address = address;
        if (address.isGroup()) {
            this.members = new ArrayList<>();
        } else {
            this.user = new UserProfile(address.toPhoneString());
        }
    }

    /**
     * The recipient of an address, with its profile (the cached one, else just the number), its
     * group members and its blocked state. With async the details are loaded in the background
     * and the listeners are told when they are in.
     */
    public static Recipient from(Context context, Address address, boolean async) {
        Recipient recipient = new Recipient(address);
        Context appContext = context.getApplicationContext();
        if (async) {
            Handler main = new Handler(Looper.getMainLooper());
            loader.execute(() -> {
                recipient.load(appContext);
                main.post(recipient::notifyListeners);
            });
        } else {
            recipient.load(appContext);
        }
        return recipient;
    }

    public static Recipient fromAddress(Context context, Address address, boolean async) {
        return from(context, address, async);
    }

    private void load(Context context) {
        if (address.isGroup()) {
            members = DatabaseProvider.getGroupDatabase(context).getGroupMembers(address.toGroupString(), true);
        } else {
            UserProfile profile = AppDatabase.getInstance(context).userProfileDao().getProfile(address.toPhoneString());
            if (profile != null) {
                user = profile;
            }
        }
        blocked = DatabaseProvider.getRecipientDatabase(context).isBlocked(address);
    }

    public Address getAddress() {
        return address;
    }

    /** A recipient with no address: nobody to talk to. */
    public boolean isEmpty() {
        return address == null || TextUtils.isEmpty(address.serialize());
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

    public boolean isBlocked() {
        return blocked;
    }

    /**
     * Blocks or unblocks the recipient in the message store and tells the listeners.
     */
    public void setBlocked(Context context, boolean blocked) {
        DatabaseProvider.getRecipientDatabase(context).setBlocked(address, blocked);
        this.blocked = blocked;
        notifyListeners();
    }

    /**
     * The system contact with this recipient's number, or null when there is none.
     */
    public Uri getContactUri() {
        Context context = ApplicationContext.getContext();
        if (context == null || isGroup() || isEmpty()) {
            return null;
        }
        Uri lookup = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(address.toPhoneString()));
        try (Cursor cursor = context.getContentResolver().query(lookup,
                new String[]{ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.LOOKUP_KEY}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return ContactsContract.Contacts.getLookupUri(cursor.getLong(0), cursor.getString(1));
            }
        } catch (SecurityException | IllegalArgumentException e) {
            // No access to the contacts (or no contacts provider): no contact is known.
        }
        return null;
    }

    public void addListener(ConversationListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ConversationListener listener) {
        listeners.remove(listener);
    }

    private void notifyListeners() {
        for (ConversationListener listener : listeners) {
            listener.onRecipientChanged(this);
        }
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
