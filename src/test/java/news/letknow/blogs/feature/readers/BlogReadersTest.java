package news.letknow.blogs.feature.readers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import news.letknow.blogs.feature.readers.otherreaders.data.ReadersDataSource;
import news.letknow.blogs.feature.readers.otherreaders.viewmodel.ReadersViewModel;
import news.letknow.stub.social.SocialServer;
import news.letknow.stub.social.SocialStore;
import news.letknow.swagger.model.SimpleUserDto;
import news.letknow.util.AccountUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Another blog's readers as its readers list loads them from the stand-in, searched by text; a
 * blog nobody reads gives the list's empty state.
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
        ann = store.updateProfile(store.user("+15550002", "secret"), "Ann", "Lee", null, null);
        bob = store.updateProfile(store.user("+15550003", "secret"), "Bob", "Ray", null, null);
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountUtils.setAccount(activity, String.valueOf(ann.id), "+15550002", "secret");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("letknow.server");
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static List<String> names(ReadersViewModel viewModel) {
        List<String> names = new ArrayList<>();
        if (viewModel.getItems().getValue() != null) {
            for (SimpleUserDto user : viewModel.getItems().getValue()) {
                names.add(user.getName());
            }
        }
        return names;
    }

    @Test
    public void readersOfABlogAndTheirSearch() throws Exception {
        SocialStore.Blog blog = server.getStore().ownBlog(server.getStore().user("+15550001", "secret"));
        server.getStore().follow(ann, blog.id);
        server.getStore().follow(bob, blog.id);
        ReadersViewModel viewModel = new ReadersViewModel(new ReadersDataSource(blog.id));
        viewModel.getItems().observeForever(list -> { });
        await(() -> names(viewModel).size() == 2);
        assertEquals(Arrays.asList("Ann Lee", "Bob Ray"), names(viewModel));

        viewModel.setQuery("bo");
        await(() -> names(viewModel).equals(Arrays.asList("Bob Ray")));
    }

    @Test
    public void aBlogWithoutReadersGivesTheEmptyState() throws Exception {
        SocialStore.Blog blog = server.getStore().ownBlog(server.getStore().user("+15550001", "secret"));
        ReadersViewModel viewModel = new ReadersViewModel(new ReadersDataSource(blog.id));
        viewModel.getItems().observeForever(list -> { });
        await(() -> Boolean.TRUE.equals(viewModel.getNoItems().getValue()));
    }
}
