/*
 * Opens ReadersActivity for a blog that the signed-in user does not own and checks which reader
 * names it lists and how typed text filters them. setUp gives Ann and Bob profile names and signs
 * in as Ann. The test makes both of them follow the blog and waits on names, which reads each
 * ReaderView row's name field.
 */
package news.letknow.blogs.feature.readers;

import static news.letknow.ScreenTestUtil.await;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import news.letknow.R;
import news.letknow.blogs.view.ReaderView;
import news.letknow.blogs.feature.readers.otherreaders.ReadersActivity;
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

/**
 * Another blog's readers as its readers screen shows them from the stand-in, searched by the text
 * of its toolbar.
 */
@RunWith(RobolectricTestRunner.class)
public class BlogReadersTest {

    private SocialServer server;
    private SocialStore.User ann;
    private SocialStore.User bob;

    @Before
    public void setUp() throws Exception {
        server = new SocialServer().start(0);
        System.setProperty("letknow.server", server.getServerUrl());
        SocialStore store = server.getStore();
        // The first and last names set here make the rows read "Ann Lee" and "Bob Ray".
        ann = store.updateProfile(store.user("+15550002", "secret"), "Ann", "Lee", null, null);
        bob = store.updateProfile(store.user("+15550003", "secret"), "Bob", "Ray", null, null);
        // This bare activity is only used as the Context for setAccount.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountUtils.setAccount(activity, String.valueOf(ann.id), "+15550002", "secret");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("letknow.server");
    }

    /**
     * Collects the names from ReaderView children only, so other kinds of rows are skipped. Only
     * rows currently attached to the list are read.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i) instanceof ReaderView)
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    @Test
    public void readersOfABlogAndTheirSearch() throws Exception {
        // A new user made here owns the blog; the readers of that blog are the users the screen
        // lists.
        SocialStore.Blog blog = server.getStore().ownBlog(server.getStore().user("+15550001", "secret"));
        server.getStore().follow(ann, blog.id);
        server.getStore().follow(bob, blog.id);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadersActivity.class)
                .putExtra("EXTRA_BLOG_ID", blog.id);
        ReadersActivity activity = Robolectric.buildActivity(ReadersActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // Ann is expected first and Bob second.
        await(activity, () -> names(list).equals(Arrays.asList("Ann Lee", "Bob Ray")));

        // "bo" must keep "Bob Ray", which has a capital B, and drop "Ann Lee", so the filter is
        // expected to ignore case.
        activity.getBinding().inputText.setText("bo");
        await(activity, () -> names(list).equals(Arrays.asList("Bob Ray")));
    }
}
