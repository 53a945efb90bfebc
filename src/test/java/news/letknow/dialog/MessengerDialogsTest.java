/*
 * Drives GroupMembersDialog and IdentityChangeDialog on a ConversationListActivity after signing
 * in an account and seeding the group, profile, session and message stores that the dialogs read.
 * The dialogs finish their work after the call that starts it. Each test therefore polls with
 * waitFor, which idles the main looper between sleeps, before asserting on the stores or the shown
 * dialog.
 */
package news.letknow.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.util.Base64;
import android.widget.ListAdapter;

import androidx.appcompat.app.AlertDialog;

import org.whispersystems.libsignal.IdentityKey;
import org.whispersystems.libsignal.SignalProtocolAddress;
import org.whispersystems.libsignal.util.KeyHelper;

import java.util.Arrays;
import java.util.function.BooleanSupplier;

import news.letknow.activity.ConversationListActivity;
import news.letknow.crypto.storage.SessionManager;
import news.letknow.database.Address;
import news.letknow.database.DatabaseProvider;
import news.letknow.database.MessageRepository;
import news.letknow.database.model.Message;
import news.letknow.database.records.MessageRecord;
import news.letknow.recipients.Recipient;
import news.letknow.room.AppDatabase;
import news.letknow.room.entity.UserProfile;
import news.letknow.util.AccountUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The group members dialog and the identity change dialog with its resync.
 */
@RunWith(RobolectricTestRunner.class)
public class MessengerDialogsTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private Activity activity;

    @Before
    public void setUp() {
        // The account is stored before the activity that hosts both dialogs is built.
        AccountUtils.setAccount(context, "+15550001", "+15550001", "secret");
        activity = Robolectric.buildActivity(ConversationListActivity.class).setup().get();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of 20 ms, about 20 seconds. If the condition never holds, the loop
        // just ends and the assertions after it report the failure.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            // Idling lets work posted back to the main thread run, such as showing the dialog.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void groupMembersDialogListsTheMembersWithTheUserFirst() throws Exception {
        // Only this member gets a profile, so only this one can show by first name.
        UserProfile ann = new UserProfile("+15550002");
        ann.setFirstName("Ann");
        AppDatabase.getInstance(context).userProfileDao().insert(ann);
        Address group = Address.fromGroupId("friends");
        // The members are stored with the signed-in number in the middle. The expected order
        // therefore shows that the dialog moves the user to the top instead of keeping the stored
        // order.
        DatabaseProvider.getGroupDatabase(context).create(group.toGroupString(), "Friends", Arrays.asList(
                Address.fromNumber(context, "+15550002"), Address.fromNumber(context, "+15550001"),
                Address.fromNumber(context, "+15550003")));

        new GroupMembersDialog(activity, Recipient.from(context, group, false)).loadMembers();
        // Polls until loadMembers has shown its dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        ListAdapter items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        String[] names = new String[items.getCount()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.getItem(i).toString();
        }
        // The user reads as Me, the member with a profile shows by first name, and the member
        // without one shows by number.
        assertArrayEquals(new String[]{"Me", "Ann", "+15550003"}, names);
    }

    @Test
    public void acceptingAChangedIdentitySavesTheNewKeyAndResendsTheRefusedMessages() throws Exception {
        Address bob = Address.fromNumber(context, "+15550005");
        IdentityKey oldKey = KeyHelper.generateIdentityKeyPair().getPublicKey();
        IdentityKey newKey = KeyHelper.generateIdentityKeyPair().getPublicKey();
        SessionManager sessionManager = new SessionManager(context);
        // Saves the old key as the contact's identity for device 1, so accepting the new key has
        // something to replace.
        sessionManager.saveIdentity(new SignalProtocolAddress(bob.toPhoneString(), 1), oldKey, false);
        long threadId = DatabaseProvider.getConversationDatabase(context).getConversationId(Recipient.from(context, bob, false));
        MessageRepository repository = DatabaseProvider.getMessageRepository(context);
        long first = repository.insert(threadId, false, Message.BASE_SENT_FAILED, bob, 1, 1000, 1000, "Hi", true, null, null);
        long second = repository.insert(threadId, false, Message.BASE_SENT_FAILED, bob, 1, 2000, 2000, "Are you there?", true, null, null);
        // Both failed messages carry a mismatch against the new key, but the dialog is opened on
        // the second only.
        DatabaseProvider.getTextDatabase(context).addMismatchedIdentity(first, bob, newKey);
        DatabaseProvider.getTextDatabase(context).addMismatchedIdentity(second, bob, newKey);
        MessageRecord mismatch = new MessageRecord(bob, newKey);

        IdentityChangeDialog dialog = new IdentityChangeDialog(activity, repository.getMessage(second), mismatch);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits on the first message, the one the dialog was not opened on. The wait ends only
        // once acceptance has reached every message with that mismatch.
        waitFor(() -> repository.getMessage(first).getIdentityMismatches().isEmpty());

        assertEquals(newKey, sessionManager.getIdentity(new SignalProtocolAddress(bob.toPhoneString(), 1)));
        for (long id : new long[]{first, second}) {
            Message message = repository.getMessage(id);
            assertTrue(message.getIdentityMismatches().isEmpty());
            // The type field holds flags alongside the base type, so it is masked with
            // BASE_TYPE_MASK before the comparison. Both messages have moved from failed to
            // outgoing.
            assertEquals(Message.BASE_OUTGOING, message.getType() & Message.BASE_TYPE_MASK);
        }
    }

    @Test
    public void acceptingAChangedIdentityOnAReceivedMessageDecryptsItAgain() throws Exception {
        Address carol = Address.fromNumber(context, "+15550006");
        IdentityKey newKey = KeyHelper.generateIdentityKeyPair().getPublicKey();
        long threadId = DatabaseProvider.getConversationDatabase(context).getConversationId(Recipient.from(context, carol, false));
        MessageRepository repository = DatabaseProvider.getMessageRepository(context);
        // The payload kept while the key was refused is not one this device can decrypt.
        long id = repository.insert(threadId, false, Message.BASE_INCOMING | Message.CONTENT, carol, 1, 1000, 1000,
                Base64.encodeToString(new byte[]{3, 1, 2, 3}, Base64.NO_WRAP), false, null, null);
        // No identity is saved for this contact beforehand; only the mismatch carries the new key.
        DatabaseProvider.getTextDatabase(context).addMismatchedIdentity(id, carol, newKey);

        IdentityChangeDialog dialog = new IdentityChangeDialog(activity, repository.getMessage(id), new MessageRecord(carol, newKey));
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // BAD_ENCRYPTED is a flag bit within the type, so it is tested with a mask. It is set once
        // the stored body has been tried again and could not be decrypted.
        waitFor(() -> (repository.getMessage(id).getType() & Message.BAD_ENCRYPTED) != 0);

        assertTrue(repository.getMessage(id).getIdentityMismatches().isEmpty());
        assertEquals(Message.BAD_ENCRYPTED, repository.getMessage(id).getType() & Message.BAD_ENCRYPTED);
        // Accepting also saved the new key as the contact's identity for device 1.
        assertEquals(newKey, new SessionManager(context).getIdentity(new SignalProtocolAddress(carol.toPhoneString(), 1)));
    }
}
