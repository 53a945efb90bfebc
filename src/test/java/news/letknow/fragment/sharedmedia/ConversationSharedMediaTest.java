/*
 * Exercises ConversationSharedMediaActivity for a one-to-one conversation whose messages each test
 * writes straight into the message repository. These are either attachments backed by small files
 * in the app's files directory, or text bodies that contain a URL. start() builds and resumes the
 * screen for the recipient's address and keeps its controller for later lifecycle steps. Every
 * check goes through list(), which switches the pager to a tab, finds that tab's fragment by its
 * pager tag and lays out its RecyclerView so rows exist. Here tab 0 holds images, 1 files, 2 audio
 * and 3 links.
 */
package news.letknow.fragment.sharedmedia;

import static news.letknow.ScreenTestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import news.letknow.R;
import news.letknow.activity.ConversationSharedMediaActivity;
import news.letknow.activity.ShareActivity;
import news.letknow.database.Address;
import news.letknow.database.DatabaseProvider;
import news.letknow.database.MessageStore;
import news.letknow.database.model.MediaMessage;
import news.letknow.database.model.Message;
import news.letknow.event.ConversationUpdatedEvent;
import news.letknow.recipients.Recipient;

/**
 * A conversation's shared media: the tabs list the attachments of its stored messages and its
 * links; the selection is deleted from the store and the screen, forwarded into another
 * conversation, saved or shared; a conversation update reloads the tabs; a playing recording stops
 * when the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationSharedMediaTest {

    private Application app;
    private Recipient recipient;
    private long threadId;
    /**
     * Kept from start() so a test can pause, stop and destroy the same activity.
     */
    private ActivityController<ConversationSharedMediaActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        recipient = Recipient.from(app, Address.fromNumber(app, "+15550002"), false);
        // Thread of the recipient's conversation; every stored message goes into it.
        threadId = DatabaseProvider.getConversationDatabase(app).getConversationId(recipient);
    }

    @Test
    public void tabsListTheConversationsMediaFilesAudioAndLinks() throws Exception {
        storeMedia(slide("image/png", "photo.png"), slide("application/pdf", "report.pdf"), slide("audio/mpeg", "voice.mp3"));
        storeLink("http://127.0.0.1:9/trip");
        ConversationSharedMediaActivity activity = start();

        // The image, the PDF and the MP3 each land in their own tab, and each file name is shown
        // exactly once.
        assertEquals(1, items(list(activity, 0)));
        assertEquals(Collections.singletonList("report.pdf"), texts(activity, 1, "report.pdf"));
        assertEquals(Collections.singletonList("voice.mp3"), texts(activity, 2, "voice.mp3"));
        // The links tab is polled until its single item row appears, and only then is its text
        // read.
        await(() -> items(list(activity, 3)) == 1);
        assertEquals(Collections.singletonList("http://127.0.0.1:9/trip"), texts(activity, 3, "http://127.0.0.1:9/trip"));
    }

    @Test
    public void deleteRemovesTheSelectedFileFromTheStoreAndTheScreen() throws Exception {
        storeMedia(slide("application/pdf", "report.pdf"));
        ConversationSharedMediaActivity activity = start();
        RecyclerView files = list(activity, 1);
        selectAndClick(activity, 1, "Delete");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // Waits for the list to lose its item row, then checks that both tables are empty.
        // Removing the message's only attachment leaves neither the part nor the message behind.
        await(() -> items(files) == 0);
        assertEquals(0, count("SELECT COUNT(*) FROM part"));
        assertEquals(0, count("SELECT COUNT(*) FROM message"));
        // The empty-state view sits beside the list in the same parent and turns visible once no
        // items remain.
        View empty = ((ViewGroup) files.getParent()).findViewById(R.id.noItems);
        assertEquals(View.VISIBLE, empty.getVisibility());
    }

    @Test
    public void forwardSendsTheSelectedFileIntoThePickedConversation() throws Exception {
        storeMedia(slide("application/pdf", "report.pdf"));
        Recipient other = Recipient.from(app, Address.fromNumber(app, "+15550003"), false);
        long otherThread = DatabaseProvider.getConversationDatabase(app).getConversationId(other);
        // A message in the second conversation gives the share screen a conversation to list
        // besides the current one.
        DatabaseProvider.getMessageRepository(app).insert(otherThread, false, Message.BASE_INCOMING, other.getAddress(),
                1, 1, 1, "hi", false, null, null);
        ConversationSharedMediaActivity activity = start();
        selectAndClick(activity, 1, "Forward");

        // Forward starts the share screen. Its intent is taken from the shadow and used to build
        // ShareActivity directly.
        Intent forward = shadowOf(activity).getNextStartedActivity();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, forward).setup().get();
        ListView conversations = (ListView) ((ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
        // The order of the two conversations in the list is not relied on. The row whose text
        // holds the second recipient's number is picked; otherwise the other row is.
        int position = conversations.getAdapter().getItem(0).toString().contains("15550003") ? 0 : 1;
        conversations.performItemClick(null, position, position);
        // Counts parts named after the file that now belong to a message of the picked
        // conversation.
        assertEquals(1, count("SELECT COUNT(*) FROM part JOIN message ON part.message_id = message._id "
                + "WHERE message.thread_id = " + otherThread + " AND part.name = 'report.pdf'"));
    }

    @Test
    public void saveCopiesTheSelectedFileToThePublicDownloads() throws Exception {
        storeMedia(slide("application/pdf", "report.pdf"));
        ConversationSharedMediaActivity activity = start();
        selectAndClick(activity, 1, "Save");
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "report.pdf");
        // slide() writes each file's own name as its content. Reading that name back from
        // Downloads shows the stored file's bytes were copied there under the attachment's name.
        assertEquals("report.pdf", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void shareOffersTheSelectedLinksAsText() throws Exception {
        storeLink("http://127.0.0.1:9/a");
        ConversationSharedMediaActivity activity = start();
        await(() -> items(list(activity, 3)) == 1);
        selectAndClick(activity, 3, "Share");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Share opens a chooser, and the wrapped send intent carries the selected link as plain
        // text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("http://127.0.0.1:9/a", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void conversationUpdateReloadsTheTab() throws Exception {
        storeMedia(slide("application/pdf", "report.pdf"));
        ConversationSharedMediaActivity activity = start();
        RecyclerView files = list(activity, 1);
        // A second file stored after the screen has loaded stays unseen until an update is posted.
        storeMedia(slide("application/pdf", "minutes.pdf"));
        assertEquals(1, items(files));

        // Posting the update for this thread and idling the main looper reloads the files tab,
        // which then counts both files.
        EventBus.getDefault().post(new ConversationUpdatedEvent(threadId));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, items(files));
    }

    @Test
    public void linkShowsThePagesTitleOnceFetched() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress to build
        // the stored link.
        HttpServer page = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        page.createContext("/trip", exchange -> {
            byte[] body = "<html><head><title>Trip notes</title></head></html>".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        page.start();
        try {
            storeLink("http://127.0.0.1:" + page.getAddress().getPort() + "/trip");
            ConversationSharedMediaActivity activity = start();
            list(activity, 3);
            // The title arrives after the page is fetched, so the links tab is polled until a
            // shown row carries it.
            await(() -> !texts(activity, 3, "Trip notes").isEmpty());
        } finally {
            // Stops the page server even when the wait fails; 0 means no delay for open exchanges.
            page.stop(0);
        }
    }

    @Test
    public void aRecordingPlayingWhenTheScreenClosesIsReleased() throws Exception {
        storeMedia(slide("audio/mpeg", "voice.mp3"));
        // Every source reports a 60-second duration with no preparation delay, so playback can
        // start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Collects every MediaPlayer the screen creates, so the test can read the player's state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ConversationSharedMediaActivity activity = start();
        // Child 1 is the recording's row in the audio tab, and its play button starts playback.
        list(activity, 2).getChildAt(1).findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());

        // Taking the screen through pause, stop and destroy must move the started player to END,
        // the released state.
        controller.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
    }

    /** Long-presses the first item of a tab and presses an action of the selection. */
    private void selectAndClick(ConversationSharedMediaActivity activity, int tab, String action) {
        // Child 1 is taken as the first item row, as in the other tab checks. The long press
        // starts the selection, and idling lets its actions appear.
        list(activity, tab).getChildAt(1).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Searches the whole window by label, because the actions are not part of the list.
        find(activity.getWindow().getDecorView(), action).performClick();
        // Idles so that work the action posted to the main thread runs before the caller checks
        // results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MediaMessage.Slide slide(String contentType, String name) throws IOException {
        // The nanoTime prefix keeps files apart when the same name is stored twice, and each file
        // holds its own name as text.
        File file = new File(app.getFilesDir(), System.nanoTime() + "-" + name);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes(StandardCharsets.UTF_8));
        }
        // The size passed on is the written file's length in bytes.
        return new MediaMessage.Slide(0, contentType, name, file.length(), file.getPath());
    }

    private void storeMedia(MediaMessage.Slide... slides) {
        long now = System.currentTimeMillis();
        List<MediaMessage.Slide> parts = new ArrayList<>();
        Collections.addAll(parts, slides);
        // All slides go into one incoming message with no body, timestamped now.
        DatabaseProvider.getMessageRepository(app).insert(threadId, true, Message.BASE_INCOMING, recipient.getAddress(),
                1, now, now, null, false, null, parts);
    }

    private void storeLink(String url) {
        long now = System.currentTimeMillis();
        // The URL sits between other words, so it has to be found inside the body text.
        DatabaseProvider.getMessageRepository(app).insert(threadId, false, Message.BASE_INCOMING,
                recipient.getAddress(), 1, now, now, "see " + url + " there", false, null, null);
    }

    private int count(String sql) {
        try (Cursor cursor = MessageStore.getInstance(app).getReadableDatabase().rawQuery(sql, null)) {
            // COUNT(*) always returns one row, so the first column of the first row is the count.
            cursor.moveToFirst();
            return cursor.getInt(0);
        }
    }

    private ConversationSharedMediaActivity start() {
        Intent intent = new Intent(app, ConversationSharedMediaActivity.class).putExtra("address", recipient.getAddress());
        controller = Robolectric.buildActivity(ConversationSharedMediaActivity.class, intent).setup();
        // Idles after setup so that loads the screen posted to the main thread have run before the
        // caller reads any tab.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The list of a tab, once the pager shows that tab. */
    private RecyclerView list(ConversationSharedMediaActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.pager);
        // Switches without animation so the page is current at once.
        pager.setCurrentItem(tab, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Finds the tab's fragment by the tag a FragmentPagerAdapter gives its pages, built from
        // the pager id and the position.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + tab);
        RecyclerView list = fragment.requireView().findViewById(R.id.recycler);
        // Measures and lays out the list at a fixed 480 by 1600 pixels so it creates child views,
        // which getChildAt and the text search need.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /** The rows of a list that show an item (not a month header). */
    private static int items(RecyclerView list) {
        int items = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Only view type 1 counts. For example, a header row plus one file gives an adapter
            // count of 2 and a result of 1.
            items += list.getAdapter().getItemViewType(i) == 1 ? 1 : 0;
        }
        return items;
    }

    /** The texts equal to this one that a tab's list shows. */
    private List<String> texts(ConversationSharedMediaActivity activity, int tab, String text) {
        // Going through list() also switches the pager to this tab.
        RecyclerView list = list(activity, tab);
        List<String> found = new ArrayList<>();
        collect(list, text, found);
        return found;
    }

    private static void collect(View view, String text, List<String> found) {
        // Only shown views count, and every match is kept, so a name shown twice appears twice.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            found.add(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text, found);
            }
        }
    }

    private static View find(View view, String text) {
        // Unlike collect, this ignores visibility and returns the first match in depth-first
        // order, or null when there is none.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = find(((ViewGroup) view).getChildAt(i), text);
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }
}
