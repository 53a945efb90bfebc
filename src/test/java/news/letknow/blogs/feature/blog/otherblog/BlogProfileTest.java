/*
 * Exercises BlogProfileActivity for blogs the signed-in user does not own, against a new
 * SocialServer for each test. setUp creates a public blog, a private blog and a reader account,
 * signs the reader in, and resets the BlogRepository singleton so it uses the new server. The
 * tests toggle the join switch and wait until the store's read state and the view model's BlogDto
 * status agree. Then they check the reader count, the content's visibility and the switch.
 * tearDown stops the server and clears the address property.
 */
package news.letknow.blogs.feature.blog.otherblog;

import static news.letknow.ScreenTestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import java.lang.reflect.Field;

import news.letknow.R;
import news.letknow.blogs.feature.blog.otherblog.repository.BlogRepository;
import news.letknow.stub.social.SocialServer;
import news.letknow.stub.social.SocialStore;
import news.letknow.swagger.model.BlogDto;
import news.letknow.util.AccountUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Another blog's profile: joining a public blog makes the user its reader at once, joining a
 * private one asks its owner, and leaving ends either.
 */
@RunWith(RobolectricTestRunner.class)
public class BlogProfileTest {

    private SocialServer server;
    private SocialStore.User ann;
    private SocialStore.Blog openBlog;
    private SocialStore.Blog privateBlog;

    @Before
    public void setUp() throws Exception {
        server = new SocialServer().start(0);
        System.setProperty("letknow.server", server.getServerUrl());
        SocialStore store = server.getStore();
        ann = store.user("+15550002", "secret");
        openBlog = store.ownBlog(store.user("+15550001", "secret"));
        SocialStore.BlogEdit edit = new SocialStore.BlogEdit();
        edit.isPrivate = true;
        // The private blog is made by updating its owner's own blog with isPrivate set;
        // updateOwnBlog returns the updated blog.
        privateBlog = store.updateOwnBlog(store.user("+15550003", "secret"), edit);
        // An activity is built only to provide a Context for storing the account.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountUtils.setAccount(activity, String.valueOf(ann.id), "+15550002", "secret");
        // The repository is one for the app; a test's server is new, so is the repository.
        Field instance = BlogRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("letknow.server");
    }

    private BlogProfileActivity open(SocialStore.Blog blog) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BlogProfileActivity.class)
                .putExtra("EXTRA_BLOG_ID", (Long) blog.id);
        BlogProfileActivity activity = Robolectric.buildActivity(BlogProfileActivity.class, intent).setup().get();
        // The blog loads asynchronously; the switch and counts mean nothing until this value
        // arrives.
        await(() -> activity.getViewModel().getBlog().getValue() != null);
        return activity;
    }

    @Test
    public void joiningAPublicBlogMakesAReaderAndLeavingEndsIt() throws Exception {
        BlogProfileActivity activity = open(openBlog);
        SwitchCompat join = activity.getBinding().switchEnabled;
        assertFalse(join.isChecked());
        // The count before joining is kept to check that joining adds exactly one reader and
        // leaving takes that one away.
        int readers = activity.getViewModel().getBlog().getValue().getSubscribersCount();

        join.performClick();
        // Both sides are awaited, the server's state and the status the screen reloaded, so the
        // later checks do not race the refresh.
        await(() -> server.getStore().readState(ann, openBlog) == SocialStore.ReadState.APPROVED
                && activity.getViewModel().getBlog().getValue().getStatus() == BlogDto.Status.APPROVED);
        assertEquals(View.VISIBLE, activity.getBinding().contentLayout.getVisibility());
        assertEquals(readers + 1, (int) activity.getViewModel().getBlog().getValue().getSubscribersCount());
        // The switch mirrors the notifications of new posts: off on joining, on from the menu.
        assertFalse(join.isChecked());
        // The subscribe menu item turns on new-post notifications for this reader, and the switch
        // shows checked once the store and the view model report it.
        shadowOf(activity).clickMenuItem(R.id.action_subscribe);
        await(() -> openBlog.isNotifying(ann) && activity.getViewModel().getBlog().getValue().getNotifying());
        assertTrue(join.isChecked());

        // The switch may stay disabled while a request runs; a click before it is enabled again
        // could be ignored.
        await(join::isEnabled);
        join.performClick();
        await(() -> server.getStore().readState(ann, openBlog) == SocialStore.ReadState.NONE
                && activity.getViewModel().getBlog().getValue().getStatus() == BlogDto.Status.NONE);
        // After leaving, the count is back to the value read before joining.
        assertEquals(readers, (int) activity.getViewModel().getBlog().getValue().getSubscribersCount());
    }

    @Test
    public void joiningAPrivateBlogAsksItsOwner() throws Exception {
        BlogProfileActivity activity = open(privateBlog);
        activity.getBinding().switchEnabled.performClick();
        // A private blog leaves the request in REQUESTED, not APPROVED, in the store and in the
        // screen's status alike.
        await(() -> server.getStore().readState(ann, privateBlog) == SocialStore.ReadState.REQUESTED
                && activity.getViewModel().getBlog().getValue().getStatus() == BlogDto.Status.REQUESTED);
        // Asked, not yet a reader: no notifications, and the blog's content stays hidden.
        assertFalse(activity.getBinding().switchEnabled.isChecked());
        assertEquals(View.GONE, activity.getBinding().contentLayout.getVisibility());
    }
}
