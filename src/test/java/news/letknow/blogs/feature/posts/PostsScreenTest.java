/*
 * Drives the own-posts and bookmarks screens in Robolectric against a local SocialServer, whose
 * SocialStore the tests both seed and read back. setUp starts the server, points the app at it
 * through the "letknow.server" system property, and signs in one user. That user gets two posts,
 * with "First" pinned; tearDown stops the server and clears the property. Each test finds cards by
 * title with card, opens a card's menu and picks an item through dialog and pick, then uses await
 * until the store, read through post, and the views both show the change.
 */
package news.letknow.blogs.feature.posts;

import static news.letknow.ScreenTestUtil.await;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;


import news.letknow.R;
import news.letknow.blogs.feature.blog.myblog.MyBookmarksActivity;
import news.letknow.blogs.feature.blog.myblog.MyPostsActivity;
import news.letknow.blogs.view.PostView;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * The post lists of the app's screens (my posts, my bookmarks) and the menus of their cards,
 * against the social stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PostsScreenTest {

    private SocialServer server;
    private SocialStore store;
    private SocialStore.User me;

    @Before
    public void setUp() throws Exception {
        server = new SocialServer().start(0);
        // The property is set before any activity is built in a test, and tearDown clears it so no
        // later test inherits this server's address.
        System.setProperty("letknow.server", server.getServerUrl());
        store = server.getStore();
        me = store.user("+15550001", "secret");
        // The account id is the store user's id, so the screens act as me and load me's own blog
        // and posts.
        AccountUtils.setAccount(RuntimeEnvironment.getApplication(), String.valueOf(me.id), "+15550001", "secret");
        for (String title : new String[]{"First", "Second"}) {
            SocialStore.PostEdit edit = new SocialStore.PostEdit();
            edit.title = title;
            edit.text = title + " text";
            store.createPost(me, edit);
        }
        // The flag is set directly on the stored post after creation, so the pin test starts with
        // First pinned and pinning Second must ask to replace it.
        post("First").pinned = true;
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("letknow.server");
    }

    /**
     * Searches the posts the store returns for me and gives back the first one whose title equals
     * the argument, or null. The delete test relies on the null to see that First is gone, and the
     * titles in setUp are unique.
     */
    private SocialStore.Post post(String title) {
        for (SocialStore.Post post : store.posts(me, new SocialStore.PostQuery())) {
            if (post.title.equals(title)) {
                return post;
            }
        }
        return null;
    }

    /** The card that shows the title, or null. */
    private static PostView card(View view, String title) {
        // Does a depth-first search in child order and returns the first PostView that is shown
        // and whose title view's whole text equals the title. A card that is attached but not
        // shown does not count.
        if (view instanceof PostView && view.isShown()
                && title.contentEquals(((TextView) view.findViewById(R.id.postTitle)).getText())) {
            return (PostView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PostView found = card(((ViewGroup) view).getChildAt(i), title);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog on screen, once it is the one asked for (by a message, or by a list item). */
    private static AlertDialog dialog(String shows) throws InterruptedException {
        // Waits until the latest dialog is a showing AlertDialog that holds a TextView with
        // exactly this text. The caller can then tell a card menu, matched by one of its items,
        // apart from the confirmation that follows it, matched by its message.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shows));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Returns true at the first TextView in the tree whose whole text equals the given text; a
     * TextView that only contains it as part of a longer text does not match.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void pick(AlertDialog menu, String item) {
        ListView items = menu.getListView();
        // Compares against the adapter's items and clicks the child at the same index, passing
        // that index as the id as well. If no item equals the given text, the AssertionError fails
        // the test.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (item.contentEquals((CharSequence) items.getAdapter().getItem(i))) {
                items.performItemClick(items.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void theOwnPostsMenuPinsInPlaceOfThePinnedPostAndDeletes() throws Exception {
        MyPostsActivity activity = Robolectric.buildActivity(MyPostsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyPostsActivity.class)
                        .putExtra("EXTRA_BLOG_ID", store.ownBlog(me).id)).setup().get();
        // The page is reached through the pager adapter: instantiateItem returns the fragment for
        // position 0, and requireView gives its root view to search for cards.
        View page = ((Fragment) activity.getBinding().viewPager.getAdapter()
                .instantiateItem(activity.getBinding().viewPager, 0)).requireView();
        await(() -> card(page, "Second") != null && card(page, "First") != null);

        card(page, "Second").findViewById(R.id.menu).performClick();
        // The menu is recognised by its pin item, and then that same item is clicked.
        pick(dialog(string(R.string.post_menu_pin)), string(R.string.post_menu_pin));
        AlertDialog replace = dialog(string(R.string.PostView_pin_msg));
        // While the replace confirmation is still open, the store has not changed yet.
        assertFalse(post("Second").pinned);
        replace.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the confirmation the pin moves: Second becomes pinned and First is unpinned, so
        // only one post stays pinned.
        await(() -> post("Second").pinned && !post("First").pinned);
        await(() -> card(page, "Second").findViewById(R.id.pinnedIndicator).isShown());

        card(page, "First").findViewById(R.id.menu).performClick();
        pick(dialog(string(R.string.PostView_delete_remove)), string(R.string.PostView_delete_remove));
        // Delete also asks for confirmation, and only its positive button removes the post from
        // the store and its card from the page.
        dialog(string(R.string.PostView_delete_msg)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> post("First") == null && card(page, "First") == null);
    }

    @Test
    public void myBookmarksListTheBookmarkedPosts() throws Exception {
        // The bookmark is set in the store before the screen opens, so the screen's first load
        // already includes it.
        store.bookmark(me, post("Second").id, true);
        MyBookmarksActivity activity = Robolectric.buildActivity(MyBookmarksActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyBookmarksActivity.class)).setup().get();
        View screen = activity.getWindow().getDecorView();
        await(() -> card(screen, "Second") != null);
        // First was never bookmarked, so it must have no card at any point.
        assertNull(card(screen, "First"));

        card(screen, "Second").findViewById(R.id.bookmark).performClick();
        // Tapping the bookmark on an already bookmarked card clears the bookmark in the store and
        // removes the card from this list.
        await(() -> !post("Second").isBookmarked(me) && card(screen, "Second") == null);
    }

    @Test
    public void aVoteOnThePostsDetailsComesBackIntoTheList() throws Exception {
        MyPostsActivity activity = Robolectric.buildActivity(MyPostsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyPostsActivity.class)
                        .putExtra("EXTRA_BLOG_ID", store.ownBlog(me).id)).setup().get();
        View page = ((Fragment) activity.getBinding().viewPager.getAdapter()
                .instantiateItem(activity.getBinding().viewPager, 0)).requireView();
        await(() -> card(page, "Second") != null);

        card(page, "Second").findViewById(R.id.postTitle).performClick();
        // Tapping the title starts the details screen for a result. That intent is then used to
        // build PostDetailsActivity and later to return the result.
        Intent opened = shadowOf(activity).getNextStartedActivityForResult().intent;
        PostDetailsActivity details = Robolectric.buildActivity(PostDetailsActivity.class, opened).setup().get();
        View post = details.getBinding().postView;
        await(() -> card(post, "Second") != null);
        post.findViewById(R.id.voteUp).performClick();
        await(() -> post("Second").votesSum() == 1 && post.findViewById(R.id.voteUp).isSelected());
        details.finish();

        // The details result is handed back with receiveResult, using the intent the details
        // activity set. The list's card must then show the up vote as selected.
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, shadowOf(details).getResultIntent());
        await(() -> card(page, "Second") != null && card(page, "Second").findViewById(R.id.voteUp).isSelected());
    }
}
