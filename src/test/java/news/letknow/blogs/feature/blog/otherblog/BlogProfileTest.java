package news.letknow.blogs.feature.blog.otherblog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import news.letknow.blogs.feature.blog.otherblog.model.BlogItem;
import news.letknow.blogs.feature.blog.otherblog.repository.BlogRepository;
import news.letknow.blogs.feature.blog.otherblog.viewmodel.BlogProfileViewModel;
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
        privateBlog = store.updateOwnBlog(store.user("+15550003", "secret"), edit);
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

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private BlogProfileViewModel profile(SocialStore.Blog blog) throws InterruptedException {
        BlogProfileViewModel viewModel = new BlogProfileViewModel(blog.id, BlogRepository.getInstance());
        viewModel.getBlog().observeForever(item -> { });
        await(() -> viewModel.getBlog().getValue() != null);
        return viewModel;
    }

    @Test
    public void joiningAPublicBlogMakesAReader() throws Exception {
        BlogProfileViewModel viewModel = profile(openBlog);
        assertFalse(viewModel.getBlog().getValue().hasStatus());
        int readers = viewModel.getBlog().getValue().getSubscribersCount();

        viewModel.onJoinClicked();
        await(() -> Boolean.FALSE.equals(viewModel.getJoinState().getValue()));
        BlogItem blog = viewModel.getBlog().getValue();
        assertEquals(BlogDto.Status.APPROVED, blog.getStatus());
        assertEquals(readers + 1, (int) blog.getSubscribersCount());
        assertEquals(SocialStore.ReadState.APPROVED, server.getStore().readState(ann, openBlog));

        viewModel.onJoinClicked();
        await(() -> viewModel.getBlog().getValue().getStatus() == BlogDto.Status.NONE);
        assertEquals(readers, (int) viewModel.getBlog().getValue().getSubscribersCount());
        assertEquals(SocialStore.ReadState.NONE, server.getStore().readState(ann, openBlog));
    }

    @Test
    public void joiningAPrivateBlogAsksItsOwner() throws Exception {
        BlogProfileViewModel viewModel = profile(privateBlog);
        assertFalse(viewModel.getBlog().getValue().isApproved());

        viewModel.onJoinClicked();
        await(() -> viewModel.getBlog().getValue().getStatus() == BlogDto.Status.REQUESTED);
        assertFalse(viewModel.getBlog().getValue().isApproved());
        assertEquals(SocialStore.ReadState.REQUESTED, server.getStore().readState(ann, privateBlog));
    }
}
