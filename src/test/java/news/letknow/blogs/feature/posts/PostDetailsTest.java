/*
 * Drives PostDetailsActivity under Robolectric against a local social server and checks both what
 * the screen shows and what the server's store records. setUp starts the server, puts its URL in
 * the letknow.server system property, creates two users, signs in as the first and gives that user
 * one post. tearDown stops the server and clears the property, so each test begins with a fresh
 * store. Tests seed comments straight into the store and open the screen with the post fetched
 * through the app's own API client. They then press views and poll with await until the store and
 * the view tree agree.
 */
package news.letknow.blogs.feature.posts;

import static news.letknow.ScreenTestUtil.await;
import static news.letknow.ScreenTestUtil.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import news.letknow.R;
import news.letknow.api.PostApi;
import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.blogs.feature.blog.myblog.MyPostsActivity;
import news.letknow.blogs.view.CommentView;
import news.letknow.stub.social.SocialServer;
import news.letknow.stub.social.SocialStore;
import news.letknow.swagger.model.AudioDto;
import news.letknow.util.AccountUtils;
import news.letknow.util.api.ApiCallHelper;
import news.letknow.wallets.feature.settings.webview.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * A post's details with its comment tree, the comment and reply composer, comment votes and
 * deletes, against the social stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PostDetailsTest {

    /**
     * Created anew in setUp for every test. Tests that need a post owned by the other user, or one
     * with images, reassign post, and the helpers comment, stored and served always read its
     * current value.
     */
    private SocialServer server;
    private SocialStore store;
    private SocialStore.User me;
    private SocialStore.User other;
    private SocialStore.Post post;

    @Before
    public void setUp() throws Exception {
        // start returns the server itself, so one chained call both starts it and keeps the
        // reference. Its URL goes into the system property before any screen is built, and the
        // app's API calls follow that property, as the paging test in the list tests relies on.
        server = new SocialServer().start(0);
        System.setProperty("letknow.server", server.getServerUrl());
        store = server.getStore();
        me = store.user("+15550001", "secret");
        other = store.user("+15550002", "secret");
        // Signs the app in as me, so every call made from the screen acts as that user. The
        // own-comment menu and the post's delete both depend on this.
        AccountUtils.setAccount(RuntimeEnvironment.getApplication(), String.valueOf(me.id), "+15550001", "secret");
        SocialStore.PostEdit edit = new SocialStore.PostEdit();
        edit.title = "Harbour";
        edit.text = "Boats at dawn";
        post = store.createPost(me, edit);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("letknow.server");
    }

    /**
     * Adds a comment directly to the store without touching the screen. The edit carries no
     * parentId, so the result is a top-level comment.
     */
    private SocialStore.Comment comment(SocialStore.User author, String text) {
        SocialStore.CommentEdit edit = new SocialStore.CommentEdit();
        edit.text = text;
        return store.addComment(author, post.id, edit);
    }

    /** The comment on the server with this text, or null. */
    private SocialStore.Comment stored(String text) {
        // Reads as me and looks at two levels only: up to 100 top-level comments and up to 100
        // direct replies under each. A reply to a reply is still found, because the app files it
        // under the top-level comment, as the reply test asserts.
        List<SocialStore.Comment> top = store.comments(me, post.id, null, 0, 100);
        for (SocialStore.Comment c : top) {
            if (text.equals(c.text)) {
                return c;
            }
            for (SocialStore.Comment reply : store.comments(me, post.id, c.id, 0, 100)) {
                if (text.equals(reply.text)) {
                    return reply;
                }
            }
        }
        return null;
    }

    /** Opens the details as the post list does, with the post as the server gives it. */
    private PostDetailsActivity open() throws Exception {
        return open(served());
    }

    /** The post as the server gives it. */
    private ExtendedPostDto served() throws Exception {
        // Builds the DTO the way the post list would receive it, through the same PostApi service
        // and token the app uses, rather than filling one in by hand.
        return ExtendedPostDto.fromPostDto(ApiCallHelper.getApiClient().createService(PostApi.class)
                .getPost(post.id, "MOBILE", ApiCallHelper.getToken(RuntimeEnvironment.getApplication())).execute().body().getPost());
    }

    private PostDetailsActivity open(ExtendedPostDto dto) {
        return start(dto).get();
    }

    private ActivityController<PostDetailsActivity> start(ExtendedPostDto dto) {
        // setup() runs the activity through create, start and resume, so the returned controller's
        // activity is already visible. EXTRA_SCROLL_TO_COMMENTS is true here, matching what the
        // list's comments button sends, which the first test asserts.
        return Robolectric.buildActivity(PostDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PostDetailsActivity.class)
                        .putExtra("EXTRA_POST", (Parcelable) dto).putExtra("EXTRA_SCROLL_TO_COMMENTS", true)).setup();
    }

    /** The comment row on screen that shows the text, or null. */
    private static CommentView row(View view, String text) {
        // Searches the view tree depth-first. A CommentView counts only while isShown is true, so
        // collapsed replies and deleted rows read as null. The message text must match exactly.
        if (view instanceof CommentView && view.isShown()
                && text.contentEquals(((TextView) view.findViewById(R.id.messsage)).getText())) {
            return (CommentView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                CommentView found = row(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    public void detailsOpenedFromTheListShowThePostAndItsCommentTree() throws Exception {
        // Three comments in all: two top-level ones from other, plus my reply under the first. So
        // the counter reads 3 while only two rows show before the replies expand.
        SocialStore.Comment first = comment(other, "Nice view");
        comment(other, "See https://example.org/boats");
        SocialStore.CommentEdit reply = new SocialStore.CommentEdit();
        reply.text = "Thanks";
        reply.parentId = first.id;
        store.addComment(me, post.id, reply);
        MyPostsActivity list = Robolectric.buildActivity(MyPostsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyPostsActivity.class)
                        .putExtra("EXTRA_BLOG_ID", store.ownBlog(me).id)).setup().get();
        // instantiateItem builds the pager's first fragment so that its view can be searched. The
        // list loads asynchronously, hence the await for the comments button to appear and show.
        View page = ((Fragment) list.getBinding().viewPager.getAdapter()
                .instantiateItem(list.getBinding().viewPager, 0)).requireView();
        await(() -> page.findViewById(R.id.comments_btn) != null && page.findViewById(R.id.comments_btn).isShown());

        page.findViewById(R.id.comments_btn).performClick();
        // The button starts the details screen for a result. Its intent is reused unchanged to
        // build PostDetailsActivity, so the extras the list really sends are the ones under test.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertTrue(started.intent.getBooleanExtra("EXTRA_SCROLL_TO_COMMENTS", false));
        Intent opened = started.intent;
        PostDetailsActivity details = Robolectric.buildActivity(PostDetailsActivity.class, opened).setup().get();
        View screen = details.getWindow().getDecorView();
        // On a 1080x1920 screen the post, the comments and the composer with its Send all show.
        await(() -> row(screen, "Nice view") != null && row(screen, "See https://example.org/boats") != null);
        // getGlobalVisibleRect returns true only when part of the view lies within the visible
        // area, so all four must be on screen at once.
        assertTrue(details.getBinding().postView.getGlobalVisibleRect(new Rect())
                && row(screen, "See https://example.org/boats").getGlobalVisibleRect(new Rect())
                && details.findViewById(R.id.commentET).getGlobalVisibleRect(new Rect())
                && details.findViewById(R.id.comment_create).getGlobalVisibleRect(new Rect()));
        assertEquals("Harbour", text(details, R.id.postTitle));
        assertEquals(details.getString(R.string.post_comments_count, 3), text(details, R.id.comment_counter_tv));
        // Replies stay collapsed until show_replies_btn on their parent is pressed.
        assertNull(row(screen, "Thanks"));

        row(screen, "Nice view").findViewById(R.id.show_replies_btn).performClick();
        await(() -> row(screen, "Thanks") != null);
        assertTrue(row(screen, "Thanks").findViewById(R.id.reply_line).isShown());
        // Hiding the replies must take the reply row off screen while the parent row stays.
        row(screen, "Thanks").findViewById(R.id.hide_replies_btn).performClick();
        await(() -> row(screen, "Thanks") == null && row(screen, "Nice view") != null);

        // A link in a comment opens as the post's own links do.
        TextView message = row(screen, "See https://example.org/boats").findViewById(R.id.messsage);
        ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class)[0].onClick(message);
        // The span's click must start WebViewActivity with the link's URL in EXTRA_URL.
        Intent web = shadowOf(details).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://example.org/boats", web.getStringExtra("EXTRA_URL"));
    }

    @Test
    public void aCommentWithAnImageAndAReplyReachTheServerAndTheTree() throws Exception {
        SocialStore.Comment hello = comment(other, "Hello there");
        PostDetailsActivity details = open();
        View screen = details.getWindow().getDecorView();
        await(() -> row(screen, "Hello there") != null);

        ((EditText) details.findViewById(R.id.commentET)).setText("First!");
        // The file holds three arbitrary bytes. The test checks only that one image reaches the
        // server and that the row shows its image area, not that the file decodes.
        File image = File.createTempFile("photo", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // Hands the file to the composer fragment as a successful activity result, since no real
        // picker runs under Robolectric.
        details.getSupportFragmentManager().findFragmentById(R.id.comment_layout)
                .onActivityResult(1102, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        details.findViewById(R.id.comment_create).performClick();
        await(() -> stored("First!") != null && row(screen, "First!") != null);
        // A comment sent without choosing reply has no parentId.
        assertNull(stored("First!").parentId);
        assertEquals(1, stored("First!").images.size());
        assertTrue(row(screen, "First!").findViewById(R.id.comment_images).isShown());

        row(screen, "Hello there").findViewById(R.id.reply_btn).performClick();
        // Runs the UI work queued by the reply press, so the composer is in reply mode before the
        // text is typed.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) details.findViewById(R.id.commentET)).setText("Thanks, friend");
        details.findViewById(R.id.comment_create).performClick();
        await(() -> stored("Thanks, friend") != null && row(screen, "Thanks, friend") != null);
        // For a reply to a top-level comment, parentId and replyToId both name that comment.
        assertEquals(Long.valueOf(hello.id), stored("Thanks, friend").parentId);
        assertEquals(Long.valueOf(hello.id), stored("Thanks, friend").replyToId);
        assertTrue(row(screen, "Thanks, friend").findViewById(R.id.reply_line).isShown());

        // A reply to a reply stays in the thread of the top-level comment.
        row(screen, "Thanks, friend").findViewById(R.id.reply_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) details.findViewById(R.id.commentET)).setText("Any time");
        details.findViewById(R.id.comment_create).performClick();
        await(() -> stored("Any time") != null && row(screen, "Any time") != null);
        // parentId stays the top-level comment while replyToId names the reply that was answered,
        // so the thread stays flat but records whom it answers.
        assertEquals(Long.valueOf(hello.id), stored("Any time").parentId);
        assertEquals(Long.valueOf(stored("Thanks, friend").id), stored("Any time").replyToId);
        // 4 = Hello there plus the three comments sent from this screen.
        assertEquals(details.getString(R.string.post_comments_count, 4), text(details, R.id.comment_counter_tv));
    }

    @Test
    public void aReplyStartedBeforeTheScreenTurnsStaysInItsThread() throws Exception {
        comment(other, "Hello there");
        ActivityController<PostDetailsActivity> controller = start(served());
        await(() -> row(controller.get().getWindow().getDecorView(), "Hello there") != null);
        row(controller.get().getWindow().getDecorView(), "Hello there").findViewById(R.id.reply_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // recreate destroys the activity and builds a new one, as a rotation would. The text is
        // typed only in the new instance, so reply_line showing proves the reply target chosen
        // earlier survived.
        controller.recreate();
        PostDetailsActivity details = controller.get();
        View screen = details.getWindow().getDecorView();
        ((EditText) details.findViewById(R.id.commentET)).setText("Thanks, friend");
        details.findViewById(R.id.comment_create).performClick();
        await(() -> stored("Thanks, friend") != null && row(screen, "Thanks, friend") != null);
        assertTrue(row(screen, "Thanks, friend").findViewById(R.id.reply_line).isShown());
    }

    @Test
    public void aCommentWithAnAudioFileShowsItsLengthAndThePostOpensAgain() throws Exception {
        PostDetailsActivity details = open();
        View screen = details.getWindow().getDecorView();
        File song = File.createTempFile("song", ".mp3");
        Files.write(song.toPath(), new byte[]{1, 2, 3});
        // The length the device's media framework reads from the file.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(details, Uri.fromFile(song)),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "90500");

        ((EditText) details.findViewById(R.id.commentET)).setText("Listen");
        details.getSupportFragmentManager().findFragmentById(R.id.comment_layout)
                .onActivityResult(1103, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        details.findViewById(R.id.comment_create).performClick();
        await(() -> stored("Listen") != null && row(screen, "Listen") != null);
        // 90500 ms is stored as 90.5 seconds and shown as 01:30, one minute thirty.
        assertEquals(90.5, ((AudioDto) stored("Listen").files.get(0)).getDuration(), 1e-9);
        assertTrue(texts(row(screen, "Listen").findViewById(R.id.comment_audio)).toString().contains("01:30"));

        // A second screen loads the comments from the server again, so the audio view must render
        // from the stored comment, not only from the one just sent.
        PostDetailsActivity again = open();
        await(() -> row(again.getWindow().getDecorView(), "Listen") != null);
        assertTrue(row(again.getWindow().getDecorView(), "Listen").findViewById(R.id.comment_audio).isShown());
    }

    @Test
    public void aCommentWithAnAudioFileOfUnknownLengthIsSentAndShown() throws Exception {
        PostDetailsActivity details = open();
        View screen = details.getWindow().getDecorView();
        // The device's media framework finds no length in this file.
        File song = File.createTempFile("song", ".mp3");
        // No metadata is registered for this file, so the retriever finds no duration.
        Files.write(song.toPath(), new byte[]{1, 2, 3});

        ((EditText) details.findViewById(R.id.commentET)).setText("Hum along");
        details.getSupportFragmentManager().findFragmentById(R.id.comment_layout)
                .onActivityResult(1103, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        details.findViewById(R.id.comment_create).performClick();
        await(() -> stored("Hum along") != null && row(screen, "Hum along") != null);
        // The comment is still sent, with a null duration, and the audio view still shows.
        assertNull(((AudioDto) stored("Hum along").files.get(0)).getDuration());
        assertTrue(row(screen, "Hum along").findViewById(R.id.comment_audio).isShown());
    }

    @Test
    public void aCommentVoteAComplaintAndTheDeleteOfTheOwnComment() throws Exception {
        SocialStore.Comment good = comment(other, "Good");
        comment(me, "Mine");
        PostDetailsActivity details = open();
        View screen = details.getWindow().getDecorView();
        await(() -> row(screen, "Good") != null && row(screen, "Mine") != null);

        row(screen, "Good").findViewById(R.id.vote_up_btn).performClick();
        // Both the store's vote sum and the row's rating must reach 1.
        await(() -> good.votesSum() == 1 && "1".contentEquals(((TextView) row(screen, "Good").findViewById(R.id.rating)).getText()));

        row(screen, "Good").findViewById(R.id.menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // On another user's comment the menu lists complaint reasons, Spam first. Picking it must
        // file exactly one complaint with that reason.
        ListView reasons = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Spam", reasons.getAdapter().getItem(0));
        reasons.performItemClick(reasons.getChildAt(0), 0, 0);
        await(() -> good.getComplaints().size() == 1 && "Spam".equals(good.getComplaints().get(0).reason));

        row(screen, "Mine").findViewById(R.id.menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // On my own comment the first menu item is delete instead.
        assertEquals(details.getString(R.string.post_comment_delete), items.getAdapter().getItem(0));
        items.performItemClick(items.getChildAt(0), 0, 0);
        await(() -> stored("Mine") == null && row(screen, "Mine") == null);
        // One comment remains: Mine is gone from both store and screen, and Good is still shown.
        assertEquals(details.getString(R.string.post_comments_count, 1), text(details, R.id.comment_counter_tv));
        assertTrue(row(screen, "Good") != null);
    }

    @Test
    public void aFailedCommentPageShowsTheRetryWhichLoadsItAgain() throws Exception {
        SocialStore.PostEdit edit = new SocialStore.PostEdit();
        edit.title = "Lighthouse";
        edit.text = "On the cliff";
        // Replaces the default post with one owned by other, so the privacy of other's blog
        // decides whether me may read it.
        post = store.createPost(other, edit);
        comment(other, "Still here");
        // The DTO is fetched while the blog is still public. Making the blog private only
        // afterwards lets the screen open with the post but fail on its comment page.
        ExtendedPostDto dto = ExtendedPostDto.fromPostDto(ApiCallHelper.getApiClient().createService(PostApi.class)
                .getPost(post.id, "MOBILE", ApiCallHelper.getToken(RuntimeEnvironment.getApplication())).execute().body().getPost());
        // The blog turns private before the comments load: the page fails.
        store.ownBlog(other).isPrivate = true;
        PostDetailsActivity details = open(dto);
        View screen = details.getWindow().getDecorView();
        View retry = details.getBinding().noInternet;
        await(retry::isShown);
        assertNull(row(screen, "Still here"));

        // Once the blog is public again, retry must load the page and hide the retry view.
        store.ownBlog(other).isPrivate = false;
        retry.findViewById(R.id.retryButton).performClick();
        await(() -> row(screen, "Still here") != null && !retry.isShown());
    }

    @Test
    public void aRefreshKeepsThePostWhileTheConfirmedDeleteRemovesIt() throws Exception {
        PostDetailsActivity refreshed = open();
        // Refreshing must end the screen without removing the post. getBooleanExtra defaults to
        // true here, so a missing extra also fails the assertion.
        refreshed.getViewModel().startLoading();
        await(refreshed::isFinishing);
        assertFalse(shadowOf(refreshed).getResultIntent().getBooleanExtra("EXTRA_IS_REMOVE_POST", true));
        assertEquals("Harbour", store.post(post.id).title);

        PostDetailsActivity details = open();
        details.getBinding().postView.findViewById(R.id.menu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Finds the delete item by its text, so the test does not depend on where the item sits in
        // the menu.
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (details.getString(R.string.PostView_delete_remove).equals(items.getAdapter().getItem(i))) {
                items.performItemClick(items.getChildAt(i), i, i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(details::isFinishing);
        assertTrue(shadowOf(details).getResultIntent().getBooleanExtra("EXTRA_IS_REMOVE_POST", false));
        // The default query returns nothing for me, so the only post is gone from the server.
        assertTrue(store.posts(me, new SocialStore.PostQuery()).isEmpty());
    }

    @Test
    public void pinningAPostTheServerNoLongerHasSaysSo() throws Exception {
        PostDetailsActivity activity = open();
        ExtendedPostDto shown = activity.getIntent().getParcelableExtra("EXTRA_POST");
        // The post is deleted only after the screen is open, so the reload asks for a post the
        // server no longer has, and the not-found toast is the expected result.
        store.deletePost(me, post.id);
        // What confirming the details' pin dialog runs.
        activity.getViewModel().reloadPost(shown);
        await(() -> activity.getString(R.string.post_not_found).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aClickOnThePostsImageOpensTheViewerAtThatImage() throws Exception {
        SocialStore.PostEdit edit = new SocialStore.PostEdit();
        edit.title = "Gallery";
        edit.text = "Two shots";
        edit.images = new java.util.ArrayList<>();
        for (String name : new String[]{"one.jpg", "two.jpg"}) {
            // upload stores the bytes and returns a file whose name goes into the post's image
            // list. Two uploads give two children in the image row.
            edit.images.add(store.upload(me, name, "image/jpeg", new byte[]{1, 2, 3}).name);
        }
        post = store.createPost(me, edit);
        PostDetailsActivity details = open();
        await(() -> images(details.getBinding().postView) != null && images(details.getBinding().postView).getChildCount() == 2);

        // Clicking the second image opens a PostDetails viewer fragment over android.R.id.content,
        // holding one page per image and scrolled to position 1.
        images(details.getBinding().postView).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment viewer = details.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(viewer instanceof PostDetails);
        RecyclerView pages = (RecyclerView) viewer.requireView();
        assertEquals(2, pages.getAdapter().getItemCount());
        await(() -> ((LinearLayoutManager) pages.getLayoutManager()).findFirstVisibleItemPosition() == 1);

        // A click on a page must close the viewer, so the content container no longer holds a
        // PostDetails fragment.
        pages.getLayoutManager().findViewByPosition(1).performClick();
        await(() -> !(details.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof PostDetails));
    }

    /** The row of the post's images. */
    private static ViewGroup images(View view) {
        // The first HorizontalScrollView found depth-first holds the image row as its only child.
        // Returns null until the post's images are laid out.
        if (view instanceof HorizontalScrollView) {
            return (ViewGroup) ((ViewGroup) view).getChildAt(0);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ViewGroup found = images(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
