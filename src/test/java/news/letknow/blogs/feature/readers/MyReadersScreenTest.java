/*
 * Exercises MyReadersActivity as the owner of a private blog. The screen has three tabs, which the
 * tests use as the readers, blocked and requests pages, and it shows a pending-request count in a
 * tab title. The tests approve a request through its dialog and block and unblock readers. setUp
 * makes the owner's blog private and signs the owner in; each test seeds follows in the store
 * first and then calls open, and the helpers reach pages through binding and page.
 */
package news.letknow.blogs.feature.readers;

import static news.letknow.ScreenTestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;


import news.letknow.R;
import news.letknow.blogs.feature.readers.myreaders.MyReadersActivity;
import news.letknow.binding.ReadersSearchBinding;
import news.letknow.stub.social.SocialServer;
import news.letknow.stub.social.SocialStore;
import news.letknow.util.AccountUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The own blog's readers screen as the owner uses it: its tabs, the empty view of a list with no
 * one, and a request approved from the requests tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReadersScreenTest {

    private SocialServer server;
    private SocialStore.User owner;
    private SocialStore.Blog blog;
    private MyReadersActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new SocialServer().start(0);
        System.setProperty("letknow.server", server.getServerUrl());
        owner = server.getStore().user("+15550001", "secret");
        SocialStore.BlogEdit edit = new SocialStore.BlogEdit();
        // Because the blog is private, a follow becomes a pending request, which is why the
        // approval test finds Ann under Requests.
        edit.isPrivate = true;
        blog = server.getStore().updateOwnBlog(owner, edit);
        Activity any = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountUtils.setAccount(any, String.valueOf(owner.id), "+15550001", "secret");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("letknow.server");
    }

    /**
     * The activity is built only after the store is seeded, and it is kept in the field for
     * binding, page and toastText.
     */
    private void open() {
        ActivityController<MyReadersActivity> controller = Robolectric.buildActivity(MyReadersActivity.class).setup();
        activity = controller.get();
    }

    private ReadersSearchBinding binding() {
        return activity.getBinding();
    }

    /**
     * Returns the pager's child at that index, or null until the pager has added it, which is why
     * the tests wait on page(0) != null.
     */
    private View page(int position) {
        return binding().viewPager.getChildAt(position);
    }

    @Test
    public void anEmptyReadersListShowsItsEmptyView() throws Exception {
        open();
        assertEquals(3, binding().tabs.getTabCount());
        await(activity, () -> page(0) != null && page(0).findViewById(R.id.emptyText).getVisibility() == View.VISIBLE);
    }

    @Test
    public void approvingARequestMovesTheReaderToTheReadersTab() throws Exception {
        SocialStore.User ann = server.getStore().user("+15550002", "secret");
        server.getStore().follow(ann, blog.id);
        open();
        // While a request is pending, the third tab's title carries the count in parentheses,
        // "Requests (1)" for one.
        await(activity, () -> "Requests (1)".contentEquals(binding().tabs.getTabAt(2).getText()));
        binding().viewPager.setCurrentItem(2);
        RecyclerView requests = activity.findViewById(R.id.requestsReaders);
        await(activity, () -> requests.getChildCount() == 1);

        ((Button) requests.getChildAt(0).findViewById(R.id.blockButton)).performClick();
        // The looper runs so the dialog opened by the click is showing before the latest dialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's first item approves the request, as the wait on APPROVED that follows
        // confirms.
        shadowOf(dialog.getListView()).performItemClick(0);
        await(activity, () -> server.getStore().readState(ann, blog) == SocialStore.ReadState.APPROVED);

        binding().viewPager.setCurrentItem(0);
        RecyclerView readers = (RecyclerView) page(0).findViewById(R.id.list);
        await(activity, () -> readers.getChildCount() == 1 && requests.getChildCount() == 0);
        // With no pending requests left, the tab title loses its count.
        assertEquals("Requests", binding().tabs.getTabAt(2).getText().toString());
    }

    /**
     * Reads the message view of the toast's custom layout, or returns null when no toast has been
     * shown.
     */
    private String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.custom_toast_message)).getText().toString();
    }

    @Test
    public void blockingAReaderAndUnblockingOneOrAll() throws Exception {
        SocialStore.User ann = server.getStore().user("+15550002", "secret");
        SocialStore.User bob = server.getStore().user("+15550003", "secret");
        server.getStore().follow(ann, blog.id);
        server.getStore().follow(bob, blog.id);
        server.getStore().approveAllRequests(owner);
        open();
        RecyclerView readers = (RecyclerView) page(0).findViewById(R.id.list);
        // With left = 1 the loop waits for 2 rows, blocks the first and waits for 1; with left = 0
        // it waits for 1, blocks it and waits for 0. count is a copy because the lambdas need an
        // effectively final value.
        for (int left = 1; left >= 0; left--) {
            int count = left;
            await(activity, () -> readers.getChildCount() == count + 1);
            readers.getChildAt(0).findViewById(R.id.blockButton).performClick();
            await(activity, () -> readers.getChildCount() == count);
        }
        assertTrue(blog.isBlocked(ann) && blog.isBlocked(bob));
        // Only the latest toast is checked, and it is the one from the second block.
        assertEquals(activity.getString(R.string.block_message), toastText());

        binding().viewPager.setCurrentItem(1);
        RecyclerView blocked = activity.findViewById(R.id.blockedReaders);
        await(activity, () -> blocked.getChildCount() == 2);
        blocked.getChildAt(0).findViewById(R.id.blockButton).performClick();
        await(activity, () -> blocked.getChildCount() == 1);
        // Exactly one of the two is still blocked; which one depends on the order of the rows.
        assertTrue(blog.isBlocked(ann) != blog.isBlocked(bob));
        // The message is the singular form of the plural, for one reader unblocked.
        assertEquals(activity.getResources().getQuantityString(R.plurals.unblock_message, 1), toastText());

        // The action button unblocks everyone who is left, after which the store reports no
        // BLOCKED readers for the owner.
        activity.findViewById(R.id.actionButton).performClick();
        await(activity, () -> blocked.getChildCount() == 0);
        assertTrue(server.getStore().ownReaders(owner, "BLOCKED", null).isEmpty());
    }
}
