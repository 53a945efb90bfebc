/*
 * Checks that SearchMyReadingsActivity lists only blogs that the signed-in Ann follows whose names
 * match the typed text. For "co", "Cocktails" matches but is not followed, "Cycling" is followed
 * but does not match, and only "Cooking at home" is both followed and matching.
 */
package news.letknow.blogs.feature.search;

import static news.letknow.ScreenTestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import news.letknow.R;
import news.letknow.stub.social.SocialServer;
import news.letknow.stub.social.SocialStore;
import news.letknow.util.AccountUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Searching the blogs one reads: the text typed in the toolbar lists the read blogs that match it.
 */
@RunWith(RobolectricTestRunner.class)
public class BlogSearchTest {

    private SocialServer server;
    private SocialStore.User ann;

    @Before
    public void setUp() throws Exception {
        server = new SocialServer().start(0);
        System.setProperty("letknow.server", server.getServerUrl());
        SocialStore store = server.getStore();
        ann = store.updateProfile(store.user("+15550002", "secret"), "Ann", "Lee", null, null);
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountUtils.setAccount(activity, String.valueOf(ann.id), "+15550002", "secret");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("letknow.server");
    }

    /**
     * Creates or fetches the user and sets the name on their own blog's store object directly.
     */
    private SocialStore.Blog blog(String phone, String name) {
        SocialStore.Blog blog = server.getStore().ownBlog(server.getStore().user(phone, "secret"));
        blog.name = name;
        return blog;
    }

    private static List<String> shown(RecyclerView list) {
        // A measure and layout pass is forced so the RecyclerView attaches its rows; otherwise
        // getChildCount can stay 0. measure(0, 0) is an UNSPECIFIED spec, and layout gives a 1000
        // by 2000 frame.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.blogName);
            // Rows without a blogName view are skipped.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    @Test
    public void typedTextListsTheMatchingReadBlogs() throws Exception {
        server.getStore().follow(ann, blog("+15550011", "Cooking at home").id);
        server.getStore().follow(ann, blog("+15550012", "Cycling").id);
        blog("+15550013", "Cocktails");

        SearchMyReadingsActivity activity = Robolectric.buildActivity(SearchMyReadingsActivity.class).setup().get();
        // The main looper runs so the screen's startup work has finished before the text is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) activity.findViewById(R.id.search_et)).setText("co");
        RecyclerView list = activity.findViewById(R.id.dataRV);
        await(() -> shown(list).equals(Arrays.asList("Cooking at home")));
        assertEquals(Arrays.asList("Cooking at home"), shown(list));
    }
}
