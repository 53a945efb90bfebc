/*
 * Seeds a local social server with one post holding two image URLs and a link in its text, signs
 * the app in as that post's author, and opens SharedMediaActivity on the author's own blog through
 * Robolectric. Each test points the screen at a server through the letknow.server system property
 * before start(). list() then reads the RecyclerView of whichever pager page is current, after the
 * main looper has run its queued work.
 */
package news.letknow.blogs.feature.sharedmedia;

import static news.letknow.ScreenTestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

import news.letknow.R;
import news.letknow.blogs.view.LinkView;
import news.letknow.blogs.view.LoadingStateView;
import news.letknow.stub.social.SocialServer;
import news.letknow.stub.social.SocialStore;
import news.letknow.util.AccountUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A blog's shared media: the tabs list what the blog's posts on the stand-in hold, and a failed
 * load offers a retry that loads.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedMediaTest {

    private SocialServer server;
    /**
     * Id of the author's own blog, looked up after the post exists and passed to the screen as
     * EXTRA_BLOG_ID.
     */
    private long blogId;

    @Before
    public void setUp() throws Exception {
        server = new SocialServer().start(0);
        SocialStore.User me = server.getStore().user("+15550002", "secret");
        SocialStore.PostEdit edit = new SocialStore.PostEdit();
        edit.title = "Trip";
        edit.text = "Pictures, and more at http://example.org/trip";
        edit.images = Arrays.asList("http://127.0.0.1/a.jpg", "http://127.0.0.1/b.jpg");
        server.getStore().createPost(me, edit);
        blogId = server.getStore().ownBlog(me).id;
        AccountUtils.setAccount(RuntimeEnvironment.getApplication(), String.valueOf(me.id), "+15550002", "secret");
    }

    @After
    public void tearDown() {
        server.stop();
        // Clears the server location so a value set by one test cannot reach the next.
        System.clearProperty("letknow.server");
    }

    @Test
    public void tabsListThePhotosAndLinksOfTheBlogsPosts() throws Exception {
        System.setProperty("letknow.server", server.getServerUrl());
        SharedMediaActivity activity = start();
        RecyclerView photos = list(activity);
        // Waits because the tab fills after a load. The two images give three rows: view type 2 at
        // position 0 and type 0 at position 1, so the first row is of another kind than the one
        // after it.
        await(activity, () -> photos.getAdapter().getItemCount() == 3);
        assertEquals(2, photos.getAdapter().getItemViewType(0));
        assertEquals(0, photos.getAdapter().getItemViewType(1));

        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Page 2 is the links tab in this screen's pager order.
        pager.setCurrentItem(2);
        RecyclerView links = list(activity);
        // Both the adapter count and the laid-out child count must reach 2, because getChildAt(1)
        // below reads a bound row view.
        await(activity, () -> links.getAdapter().getItemCount() == 2 && links.getChildCount() == 2);
        LinkView link = (LinkView) links.getChildAt(1);
        assertEquals("http://example.org/trip", ((TextView) link.findViewById(R.id.url)).getText().toString());
    }

    @Test
    public void aFailedLoadShowsRetryAndRetryLoads() throws Exception {
        // A local port where nothing serves the API, so the first load fails.
        System.setProperty("letknow.server", "http://127.0.0.1:9");
        SharedMediaActivity activity = start();
        RecyclerView photos = list(activity);
        // On failure the list holds a single LoadingStateView row, and its retry button must be on
        // screen.
        await(activity, () -> photos.getChildCount() == 1 && photos.getChildAt(0) instanceof LoadingStateView);
        View retry = photos.getChildAt(0).findViewById(R.id.retryButton);
        assertTrue(retry.isShown());

        // Set before the click so the retried load reaches the running server and fills the three
        // photo rows.
        System.setProperty("letknow.server", server.getServerUrl());
        retry.performClick();
        await(activity, () -> photos.getAdapter().getItemCount() == 3);
    }

    private SharedMediaActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SharedMediaActivity.class)
                .putExtra("EXTRA_BLOG_ID", blogId);
        ActivityController<SharedMediaActivity> controller = Robolectric.buildActivity(SharedMediaActivity.class, intent);
        // setup() takes the activity through create, start and resume so its pager and pages
        // exist.
        return controller.setup().get();
    }

    /** The list of the page shown now. */
    private RecyclerView list(SharedMediaActivity activity) {
        // Runs the queued main-thread work first so the current page's fragment has a view.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Asks the pager's adapter for the fragment at the current index, so a call made after
        // setCurrentItem returns the newly chosen page.
        View page = ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter())
                .getItem(pager.getCurrentItem()).getView();
        return page.findViewById(R.id.recyclerView);
    }

}
