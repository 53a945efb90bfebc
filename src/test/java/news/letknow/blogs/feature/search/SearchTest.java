/*
 * Drives SearchActivity against a local SocialServer. setUp gives two other users each a named
 * blog with one tagged, placed post, and signs in Ann, who owns neither blog. Tests open the
 * screen, type into the search field, switch pages with page, and read rows with rows, which
 * forces a layout pass. click opens a found blog, hashtag or place. Results are checked both on
 * screen and in the store.
 */
package news.letknow.blogs.feature.search;

import static news.letknow.ScreenTestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import news.letknow.R;
import news.letknow.ScreenTestUtil;
import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.blogs.feature.blog.myblog.MyBookmarksActivity;
import news.letknow.blogs.feature.blog.otherblog.BlogActivity;
import news.letknow.blogs.feature.search.results.PostSearchFragment;
import news.letknow.core.base.adapter.BaseAdapter;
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
import org.robolectric.shadows.ShadowToast;

/**
 * The search screen against the social stand-in: blogs, posts, hashtags and places found for the
 * typed text, a hashtag's or a place's posts, the blog search history.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private SocialServer server;
    private SocialStore.User ann;
    private SearchActivity activity;

    @Before
    public void setUp() throws Exception {
        server = new SocialServer().start(0);
        System.setProperty("letknow.server", server.getServerUrl());
        SocialStore store = server.getStore();
        ann = store.user("+15550002", "secret");
        // Soup is tagged "soup" and set in Lisbon; Ride is tagged "bike" and set in Porto. These
        // are the texts the tests search for.
        post("+15550011", "Cooking at home", "Soup", "A hot soup", "soup", new SocialStore.Location("Lisbon", 38.72, -9.14, null));
        post("+15550012", "Cycling", "Ride", "Up the hill", "bike", new SocialStore.Location("Porto", 41.15, -8.61, null));
        Activity start = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountUtils.setAccount(start, String.valueOf(ann.id), "+15550002", "secret");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("letknow.server");
    }

    /**
     * Names the owner's blog and creates one post with a single tag and the given location.
     */
    private void post(String phone, String blogName, String title, String text, String tag, SocialStore.Location place) {
        SocialStore.User owner = server.getStore().user(phone, "secret");
        server.getStore().ownBlog(owner).name = blogName;
        SocialStore.PostEdit edit = new SocialStore.PostEdit();
        edit.title = title;
        edit.text = text;
        edit.tags = Collections.singletonList(tag);
        edit.location = place;
        server.getStore().createPost(owner, edit);
    }

    private void open(Intent intent) {
        activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Idling after the build lets the screen's startup work finish before anything is typed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(String text) {
        ((EditText) activity.findViewById(R.id.search_et)).setText(text);
    }

    /** The fragment of a page (0 blogs, 1 posts, 2 hashtags, 3 places), or the posts opened over them (-1). */
    private Fragment page(int position) {
        // A negative position means the fragment in the container, where the posts of a clicked
        // hashtag or place open.
        if (position < 0) {
            return activity.getSupportFragmentManager().findFragmentById(R.id.container);
        }
        activity.getBinding().pager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idle();
        // "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives the
        // fragments it adds.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position);
    }

    /** The texts of the rows (their view of the given id, or the row itself when it is a text). */
    private static List<String> rows(Fragment page, int id) {
        RecyclerView list = page.requireView().findViewById(R.id.dataRV);
        // An exact 1080 by 4000 measure followed by layout makes the list attach its rows before
        // they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Hashtag and place rows are themselves TextViews, so callers pass 0 as the id for
            // those pages.
            View text = row instanceof TextView ? row : row.findViewById(id);
            if (text != null) {
                texts.add(((TextView) text).getText().toString());
            }
        }
        return texts;
    }

    private static void click(Fragment page, String text) {
        RecyclerView list = page.requireView().findViewById(R.id.dataRV);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Clicks every row whose own text or blogName equals the text, then idles so the
            // opened screen or fragment is in place.
            TextView name = row instanceof TextView ? (TextView) row : row.findViewById(R.id.blogName);
            if (name != null && name.getText().toString().equals(text)) {
                row.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void typedTextFindsTheMatchingBlogsAndPosts() throws Exception {
        open(null);
        type("cook");
        Fragment blogs = page(0);
        // "cook" finds "Cooking at home", so matching must ignore case.
        await(() -> rows(blogs, R.id.blogName).equals(Arrays.asList("Cooking at home")));
        type("soup");
        Fragment posts = page(1);
        await(() -> rows(posts, R.id.postTitle).equals(Arrays.asList("Soup")));
    }

    @Test
    public void aFoundPostTakesTheCardsActions() throws Exception {
        open(null);
        type("ride");
        Fragment posts = page(1);
        await(() -> rows(posts, R.id.postTitle).equals(Arrays.asList("Ride")));
        RecyclerView list = posts.requireView().findViewById(R.id.dataRV);
        list.getChildAt(0).findViewById(R.id.voteUp).performClick();
        // Ann voted on a post she does not own, and the store must show a vote sum of 1 for it.
        SocialStore.Post ride = server.getStore().posts(ann, new SocialStore.PostQuery()).stream()
                .filter(p -> p.title.equals("Ride")).findFirst().get();
        await(() -> ride.votesSum() == 1);

        list.getChildAt(0).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Sharing starts a chooser, and the shared link in its EXTRA_INTENT is the base URL plus
        // "posts/" plus the post id.
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(server.getBaseUrl() + "posts/" + ride.id, shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aBookmarkMadeInSearchShowsInMyBookmarksAtOnce() throws Exception {
        // Soup is bookmarked in the store first so the bookmarks screen is already loaded and
        // showing it. Ride, bookmarked later from search, must then appear on that same open
        // screen without it being rebuilt.
        server.getStore().bookmark(ann, found("Soup").id, true);
        MyBookmarksActivity bookmarks = Robolectric.buildActivity(MyBookmarksActivity.class).setup().get();
        ScreenTestUtil.await(bookmarks, () -> ScreenTestUtil.texts(bookmarks.getWindow().getDecorView()).contains("Soup"));
        open(null);
        type("ride");
        Fragment posts = page(1);
        await(() -> rows(posts, R.id.postTitle).equals(Arrays.asList("Ride")));
        ((RecyclerView) posts.requireView().findViewById(R.id.dataRV)).getChildAt(0).findViewById(R.id.bookmark).performClick();
        ScreenTestUtil.await(bookmarks, () -> ScreenTestUtil.texts(bookmarks.getWindow().getDecorView()).contains("Ride"));
        assertTrue(found("Ride").isBookmarked(ann));
    }

    /**
     * Returns the first post with that title among those Ann can see; get throws if there is none.
     */
    private SocialStore.Post found(String title) {
        return server.getStore().posts(ann, new SocialStore.PostQuery()).stream().filter(p -> p.title.equals(title)).findFirst().get();
    }

    @Test
    public void pinningAnotherUsersFoundPostIsRefusedWithAccessDenied() throws Exception {
        open(null);
        type("ride");
        PostSearchFragment posts = (PostSearchFragment) page(1);
        await(() -> rows(posts, R.id.postTitle).equals(Arrays.asList("Ride")));
        RecyclerView list = posts.requireView().findViewById(R.id.dataRV);
        // Reloading Ann's view of another user's post ends in the access-denied toast, and
        // afterwards no post Ann can see is pinned.
        posts.getViewModel().reloadPost((ExtendedPostDto) ((BaseAdapter<?, ?>) list.getAdapter()).getItem(0));
        await(() -> activity.getString(R.string.post_access_denied).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.getStore().posts(ann, new SocialStore.PostQuery()).stream().noneMatch(p -> p.pinned));
    }

    @Test
    public void aHashtagOpensItsPosts() throws Exception {
        open(null);
        type("sou");
        Fragment hashtags = page(2);
        await(() -> rows(hashtags, 0).equals(Arrays.asList("soup")));
        click(hashtags, "soup");
        // The hashtag opens a container fragment that lists its posts and is titled with the tag
        // after "#".
        await(() -> page(-1) != null && rows(page(-1), R.id.postTitle).equals(Arrays.asList("Soup")));
        assertEquals("#soup", ((TextView) page(-1).requireView().findViewById(R.id.title_tv)).getText().toString());

        // PostActionHandler starts the screen with a hashtag: its posts open at once.
        open(new Intent(activity, SearchActivity.class).putExtra("EXTRA_QUERY", "bike"));
        // Ride is the only post tagged "bike", so it is the only row listed.
        await(() -> page(-1) != null && rows(page(-1), R.id.postTitle).equals(Arrays.asList("Ride")));
    }

    @Test
    public void aPlaceOpensItsPosts() throws Exception {
        open(null);
        // "lis" matches only the Lisbon place.
        type("lis");
        Fragment places = page(3);
        await(() -> rows(places, 0).equals(Arrays.asList("Lisbon")));
        click(places, "Lisbon");
        await(() -> page(-1) != null && rows(page(-1), R.id.postTitle).equals(Arrays.asList("Soup")));
    }

    @Test
    public void blogHistoryIsKeptAndCleared() throws Exception {
        open(null);
        type("cyc");
        Fragment blogs = page(0);
        await(() -> rows(blogs, R.id.blogName).equals(Arrays.asList("Cycling")));
        click(blogs, "Cycling");
        // The blog opened from the search goes into the history, shown while the text is empty.
        Robolectric.buildActivity(BlogActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        // The history entry is written once the blog screen opened from the search has been built.
        await(() -> server.getStore().searchBlogHistory(ann).size() == 1);
        // With the text empty, the blogs page lists the history instead of search results.
        type("");
        View clear = blogs.requireView().findViewById(R.id.closeRecent);
        View empty = blogs.requireView().findViewById(R.id.noItemView);
        // The clear control shows while the history is listed, the empty view once it is empty.
        await(() -> rows(blogs, R.id.blogName).equals(Arrays.asList("Cycling")) && clear.isShown() && !empty.isShown());

        clear.performClick();
        // Clearing empties the history on the server and the list, hides the clear control and
        // shows the empty view.
        await(() -> server.getStore().searchBlogHistory(ann).isEmpty() && rows(blogs, R.id.blogName).isEmpty()
                && !clear.isShown() && empty.isShown());
    }

    @Test
    public void noMatchShowsTheEmptyView() throws Exception {
        open(null);
        type("nothing like it");
        Fragment posts = page(1);
        View empty = posts.requireView().findViewById(R.id.noItemView);
        // No post matches this text, so the posts page shows its empty view and no rows.
        await(() -> empty.getVisibility() == View.VISIBLE && rows(posts, R.id.postTitle).isEmpty());
    }
}
