/*
 * Fills the app's message store through its conversation and message repositories, opens
 * ConversationListActivity and reads the rendered rows. The store helper files each message in the
 * thread of its sender's address, so two messages from one number land in one conversation. Each
 * test waits on the main looper until the list shows enough rows, then compares each row's name
 * and preview texts by position.
 */
package news.letknow.activity;

import static news.letknow.ScreenTestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import news.letknow.R;
import news.letknow.database.Address;
import news.letknow.database.DatabaseProvider;
import news.letknow.database.model.MediaMessage;
import news.letknow.database.model.Message;
import news.letknow.recipients.Recipient;
import news.letknow.util.AccountUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The conversation list over the app's message store, each row's preview built by ThreadPreview.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Resolves the number to a recipient and its conversation first and returns that thread id; a
     * media message carries one JPEG slide and may have a null body.
     */
    private long store(String number, boolean media, long type, String body, long date) {
        long threadId = DatabaseProvider.getConversationDatabase(context)
                .getConversationId(Recipient.from(context, Address.fromNumber(context, number), false));
        DatabaseProvider.getMessageRepository(context).insert(threadId, media, type,
                Address.fromNumber(context, number), 1, date, date, body, false, null,
                media ? Collections.singletonList(new MediaMessage.Slide(0, "image/jpeg", "a.jpg", 10, "/a.jpg")) : null);
        return threadId;
    }

    @Test
    public void showsEachStoredConversationWithThePreviewOfItsLastMessage() throws Exception {
        AccountUtils.setAccount(context, "+15550001", "+15550001", "secret");
        store("+15550002", false, Message.BASE_INCOMING, "Older text", 1000);
        store("+15550002", false, Message.BASE_INCOMING, "See you at noon", 2000);
        // The assertion below expects this spaced number to show as +15550003 in its row.
        store("+1 555 0003", true, Message.BASE_INCOMING, null, 3000);

        ConversationListActivity activity = Robolectric.buildActivity(ConversationListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // Polls up to 500 times, 20 ms apart, about ten seconds in all, until two rows are on
        // screen; a shortfall then shows as a wrong count in the assertion below.
        for (int i = 0; i < 500 && list.getChildCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Three messages in two threads make two rows, because both messages from +15550002 share
        // one conversation.
        assertEquals(2, list.getChildCount());
        // The newest conversation first: its last message is a photo.
        assertEquals("+15550003", text(list, 0, R.id.name));
        assertEquals("Photo", text(list, 0, R.id.preview));
        assertEquals("+15550002", text(list, 1, R.id.name));
        assertEquals("See you at noon", text(list, 1, R.id.preview));
    }

    @Test
    public void aBlockedContactsConversationShowsNothingOfItsMessage() throws Exception {
        store("+15550004", false, Message.BASE_INCOMING, "Secret text", 1000);
        // The block is set after the message is stored, so the test checks that the preview
        // follows the recipient's state at display time.
        DatabaseProvider.getRecipientDatabase(context).setBlocked(Address.fromNumber(context, "+15550004"), true);

        ConversationListActivity activity = Robolectric.buildActivity(ConversationListActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // The shared await helper gives up with Timed out after thirty seconds rather than after a
        // fixed number of rounds.
        await(() -> list.getChildCount() >= 1);

        assertEquals("Blocked contact", text(list, 0, R.id.preview));
    }

    /**
     * The child index stands for row order, which holds while the list is not scrolled.
     */
    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }
}
