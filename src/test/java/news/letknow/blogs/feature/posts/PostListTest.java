/*
 * Shows a blog's posts through PostsAdapter in a bare RecyclerView over a PostDetailViewModel,
 * against a local social server holding two posts by me. It checks the cards, votes, bookmarks and
 * paging. setUp seeds the posts and signs in, and each test calls showList. showList wires the
 * view model to an action handler over a recording BaseView proxy, and feeds the adapter from the
 * view model's items. await drains the main looper and forces a fixed-size measure and layout on
 * every round, so new items bind as rows before the condition is checked again.
 */
package news.letknow.blogs.feature.posts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import news.letknow.R;
import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.blogs.feature.posts.actions.PostActionHandler;
import news.letknow.blogs.feature.posts.adapters.PostsAdapter;
import news.letknow.blogs.misc.LoadingState;
import news.letknow.blogs.feature.posts.detail.PostDetailViewModel;
import news.letknow.blogs.view.PostView;
import news.letknow.common.posts.PostTypeHelper;
import news.letknow.core.base.fragment.BaseFragment;
import news.letknow.image.ImageLoaderProvider;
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
 * The post list of a blog, as PostsAdapter shows it from the stand-in, and the actions its cards
 * send there.
 */
@RunWith(RobolectricTestRunner.class)
public class PostListTest {

    private SocialServer server;
    private SocialStore.User me;
    private RecyclerView list;
    private PostDetailViewModel viewModel;
    /**
     * Names of the BaseView methods called through the proxy, in call order. bookmarksAPost looks
     * in it for showMessage.
     */
    private final List<String> shown = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new SocialServer().start(0);
        System.setProperty("letknow.server", server.getServerUrl());
        me = server.getStore().user("+15550001", "secret");
        for (String title : new String[]{"First", "Second"}) {
            SocialStore.PostEdit edit = new SocialStore.PostEdit();
            edit.title = title;
            edit.text = title + " text";
            server.getStore().createPost(me, edit);
        }
        // This activity only supplies a Context to setAccount. Each list gets its own activity in
        // showList.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountUtils.setAccount(activity, String.valueOf(me.id), "+15550001", "secret");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("letknow.server");
    }

    private void showList(PostTypeHelper.PostStatus type, Long blogId) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BaseFragment<?> fragment = new BaseFragment<>();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "list").commitNow();
        // The view model is created per call and kept in the field, so tests can read its loading
        // state and items and call retry directly.
        viewModel = new PostDetailViewModel(new PostTypeHelper(blogId, type), type);
        // The list screen's view: the action handler, over a view that notes the messages it shows.
        viewModel.attachView(new PostActionHandler(fragment, activity.getSupportFragmentManager(), fragment.getChildFragmentManager(),
                (BaseView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{BaseView.class}, (proxy, method, args) -> {
                    // Every call on the proxy is recorded by name and answered with null.
                    shown.add(method.getName());
                    return null;
                }), viewModel::refreshAndLoad, viewModel::reloadDetails));
        PostsAdapter adapter = new PostsAdapter(ImageLoaderProvider.with(activity), viewModel::retry, viewModel, type,
                activity.getLifecycle(), position -> { });
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Items reach the adapter only through this observer, bound to the activity's lifecycle.
        viewModel.getItems().observe(activity, adapter::setItems);
    }

    private void await(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 1000 rounds of 20 ms, about 20 seconds. Each round sleeps, runs queued
        // main-looper work, then lays the list out at 1080 by 4000 pixels. The final assert fails
        // the test if the condition never became true.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
        }
        assertTrue(condition.getAsBoolean());
    }

    private PostView card(int position) {
        // Uses child index as position. This matches adapter position only while the list is
        // unscrolled, which holds in these tests.
        return (PostView) list.getChildAt(position);
    }

    private String text(int position, int id) {
        return ((TextView) card(position).findViewById(id)).getText().toString();
    }

    private SocialStore.Post post(String title) {
        for (SocialStore.Post post : server.getStore().posts(me, new SocialStore.PostQuery())) {
            if (post.title.equals(title)) {
                return post;
            }
        }
        return null;
    }

    private ExtendedPostDto item(int position) {
        return ((PostsAdapter) list.getAdapter()).getItem(position);
    }

    private void click(int position, int id) {
        card(position).findViewById(id).performClick();
    }

    @Test
    public void showsTheBlogsPostsAndVotes() throws Exception {
        showList(PostTypeHelper.PostStatus.BLOG, server.getStore().ownBlog(me).id);
        await(() -> list.getChildCount() >= 2 && list.getChildAt(0) instanceof PostView);
        // Newest first: Second was created after First.
        assertEquals("Second", text(0, R.id.postTitle));
        assertEquals("First", text(1, R.id.postTitle));

        click(1, R.id.voteUp);
        await(() -> post("First").votesSum() == 1 && card(1).findViewById(R.id.voteUp).isSelected());
        assertEquals("1", text(1, R.id.postRating));

        // The same vote again takes it back.
        click(1, R.id.voteUp);
        // A second up-vote by the same user takes the vote back, so the sum returns to 0 and the
        // button is no longer selected.
        await(() -> post("First").votesSum() == 0 && !card(1).findViewById(R.id.voteUp).isSelected());
    }

    @Test
    public void bookmarksAPost() throws Exception {
        showList(PostTypeHelper.PostStatus.MY_BLOG, null);
        await(() -> list.getChildCount() >= 2 && list.getChildAt(0) instanceof PostView);
        click(0, R.id.bookmark);
        // Card 0 is Second, the newest post. The bookmark must be recorded for me on the server
        // and shown as selected, and the handler must report a message through the view.
        await(() -> post("Second").isBookmarked(me) && card(0).findViewById(R.id.bookmark).isSelected());
        assertTrue(shown.contains("showMessage"));
    }

    @Test
    public void pagesOnAndRetriesAFailedLoad() throws Exception {
        // 23 more posts plus the two from setUp make 25.
        for (int i = 0; i < 23; i++) {
            SocialStore.PostEdit edit = new SocialStore.PostEdit();
            edit.title = "More " + i;
            edit.text = "more";
            server.getStore().createPost(me, edit);
        }
        // The first load finds no server; the retry, once it is back, loads the list.
        System.setProperty("letknow.server", "http://127.0.0.1:1");
        showList(PostTypeHelper.PostStatus.MY_BLOG, null);
        await(() -> viewModel.getLoadingState().getValue() != null
                && viewModel.getLoadingState().getValue().status == LoadingState.Status.FAILED);
        System.setProperty("letknow.server", server.getServerUrl());
        // With the property restored to the real server, retry loads the list again.
        viewModel.retry();
        // A page is 20 posts; the rows shown ask for the next page.
        await(() -> viewModel.getItems().getValue() != null && viewModel.getItems().getValue().size() == 25);
        // 25 posts load as a page of 20 and then a page of 5. Index 24, the last, is First, the
        // oldest post.
        assertEquals("First", viewModel.getItems().getValue().get(24).getTitle());
    }
}
