/*
 * Drives the search inside a conversation in MessageListViewModel against the message store. Four
 * incoming messages are stored at one to four seconds, then the view model is activated and given
 * the conversation and a query. Each setter triggers an asynchronous reload that publishes a
 * SelectionState with the match count, the selected index and the selected message id. The test
 * moves the selection, adds a fifth match and announces it on the EventBus, then seeks to a time,
 * waiting through await after each step.
 */
package news.letknow.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import news.letknow.database.Address;
import news.letknow.database.DatabaseProvider;
import news.letknow.database.MessageRepository;
import news.letknow.database.model.Message;
import news.letknow.event.ConversationUpdatedEvent;
import news.letknow.recipients.Recipient;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The search in a conversation: the list positions of the messages that match, and the jump to a
 * date.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageSearchTest {

    /** Until the condition holds, then a little longer: every setter queues a reload of its own. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // settled counts rounds in a row where the condition held and drops to 0 when it fails, so
        // the loop ends after 10 such rounds (at least 200 ms) or 1000 rounds (about 20 s); a
        // timeout just returns and leaves the assertions to fail.
        for (int i = 0, settled = 0; i < 1000 && settled < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            settled = condition.getAsBoolean() ? settled + 1 : 0;
        }
    }

    @Test
    public void searchSelectsTheMatchingMessagesAndFollowsUpdates() throws InterruptedException {
        Application app = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getApplication();
        Address bob = Address.fromNumber(app, "+15550002");
        // Creates or fetches the contact's conversation; its id keys every insert and the view
        // model.
        long thread = DatabaseProvider.getConversationDatabase(app).getConversationId(Recipient.from(app, bob, false));
        MessageRepository messages = DatabaseProvider.getMessageRepository(app);
        String[] bodies = {"hello world", "lunch?", "hello again", "bye"};
        for (int i = 0; i < bodies.length; i++) {
            // Times 1000, 2000, 3000 and 4000 ms in body order; the assertions below take the
            // messages as ids 1 to 4 in that order.
            messages.insert(thread, false, Message.BASE_INCOMING, bob, 1, 1000L * (i + 1), 1000L * (i + 1), bodies[i], true, null, null);
        }

        MessageListViewModel viewModel = new MessageListViewModel(app);
        viewModel.setActive(true);
        viewModel.setConversationId(thread);
        // "HELLO" must match "hello world" and "hello again", so matching ignores case.
        viewModel.setQuery("HELLO");
        // Waits for a state with two matches, not just any state, since reloads queued by
        // setActive and setConversationId may publish first.
        await(() -> viewModel.getResultLiveData().getValue() != null && viewModel.getResultLiveData().getValue().getCount() == 2);

        // positions in the list newest first: "bye" 0, "hello again" 1, "lunch?" 2, "hello world" 3
        MessageListViewModel.SelectionState first = viewModel.getResultLiveData().getValue();
        assertEquals(2, first.getCount());
        // Index 1 is the second of the two matches; with the first state's message the test
        // expects ids 1 and 3 in either order.
        viewModel.selectPosition(1);
        await(() -> viewModel.getResultLiveData().getValue().getIndex() == 1);
        assertEquals(new HashSet<>(Arrays.asList(1, 3)),
                new HashSet<>(Arrays.asList(first.getMessageId(), viewModel.getResultLiveData().getValue().getMessageId())));

        // A fifth match at 5000 ms, stored with false where the others had true; the event posted
        // next announces the change, after which the count must reach 3.
        messages.insert(thread, false, Message.BASE_INCOMING, bob, 1, 5000L, 5000L, "hello there", false, null, null);
        EventBus.getDefault().post(new ConversationUpdatedEvent(thread));
        await(() -> viewModel.getResultLiveData().getValue().getCount() == 3);
        assertEquals(3, viewModel.getResultLiveData().getValue().getCount());

        // After seeking to 2500 ms the count is 0 and the selected id is 3, the message stored at
        // 3000 ms, the first after that time.
        viewModel.seekToTime(new DateTime(2500L));
        await(() -> viewModel.getResultLiveData().getValue().getCount() == 0);
        assertEquals(3, viewModel.getResultLiveData().getValue().getMessageId());
    }
}
