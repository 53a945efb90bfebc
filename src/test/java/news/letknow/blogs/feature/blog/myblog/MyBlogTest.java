/*
 * Drives the user's own blog screens against a local SocialServer that is started once for the
 * class and left running. The screens covered are MyBlogActivity opened with the launch intent,
 * its counters and links, the options bottom sheet, EditBlogActivity saving title, description,
 * picture and privacy, and the MyPostsActivity tabs. Each setUp makes a new user with a blog of
 * its own and signs that account in. Tests seed posts straight into the store and, after a save,
 * read the store's objects to see what the app sent. Robolectric only records the activities an
 * activity starts, so each one is built by hand from its recorded intent, and results from the
 * server are waited for with await.
 */
package news.letknow.blogs.feature.blog.myblog;

import static news.letknow.ScreenTestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;

import news.letknow.R;
import news.letknow.binding.RefreshableScreenBinding;
import news.letknow.blogs.feature.posts.CropImageActivity;
import news.letknow.blogs.feature.readers.myreaders.MyReadersActivity;
import news.letknow.stub.social.SocialServer;
import news.letknow.stub.social.SocialStore;
import news.letknow.util.AccountUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The user's own blog, the app's launcher: its tile from the stand-in, the edit and privacy
 * screens saving to it, and the tabs of the user's posts.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBlogTest {

    /**
     * One stand-in for the class: MyBlogRepository is a process-wide singleton that keeps the
     * server address it was made with. Each test signs in a user of its own.
     */
    private static SocialServer server;
    /**
     * Counts the users made so far; each setUp raises it, so phone numbers and blog names differ
     * between tests that share one server.
     */
    private static int users;
    private SocialStore.User me;
    private SocialStore.Blog blog;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            // start(0) lets the system choose a free port, and the property then carries the URL
            // the server is actually bound to.
            server = new SocialServer().start(0);
            System.setProperty("letknow.server", server.getServerUrl());
        }
        // The counter appended to the number makes each test sign in as a new user of the same
        // server.
        String phone = "+1555000" + (++users);
        me = server.getStore().user(phone, "secret");
        blog = server.getStore().ownBlog(me);
        blog.name = "Travel notes " + users;
        AccountUtils.setAccount(RuntimeEnvironment.getApplication(), String.valueOf(me.id), phone, "secret");
    }

    /**
     * Creates a post for the signed-in user directly in the store, bypassing the app. A null flag
     * leaves that field unset. A scheduled post gets a publish date 86,400,000 ms, one day, ahead.
     */
    private SocialStore.Post post(String title, Boolean draft, Boolean scheduled) {
        SocialStore.PostEdit edit = new SocialStore.PostEdit();
        edit.title = title;
        edit.text = title + " text";
        edit.draft = draft;
        edit.scheduled = scheduled;
        if (Boolean.TRUE.equals(scheduled)) {
            edit.publishDate = System.currentTimeMillis() + 86_400_000L;
        }
        return server.getStore().createPost(me, edit);
    }

    /**
     * Depth-first search for a TextView with exactly this text; isShown rejects views under a
     * hidden parent, so hidden pages or gone rows do not count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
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

    private MyBlogActivity launch() throws InterruptedException {
        // Uses the package's launch intent as the starting intent, then waits until the blog name
        // appears, which means the blog came back from the server.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MyBlogActivity activity = Robolectric.buildActivity(MyBlogActivity.class, intent).setup().get();
        await(() -> shows(activity.getWindow().getDecorView(), blog.name));
        return activity;
    }

    /** Builds the activity the given one asked to start last. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns; if nothing was started it returns
        // null and getComponent fails the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the row of the given icon in the bottom sheet the options menu opens. */
    private static void tapInBottomSheet(MyBlogActivity activity, int iconId) {
        // The bottom sheet is a dialog fragment: idling lets its transaction commit before it is
        // found by its simple class name. The click goes to the icon's parent row.
        shadowOf(activity).clickMenuItem(R.id.action_show_menu);
        shadowOf(Looper.getMainLooper()).idle();
        View icon = ((MyBlogBottomSheet) activity.getSupportFragmentManager().findFragmentByTag(MyBlogBottomSheet.class.getSimpleName()))
                .getDialog().findViewById(iconId);
        ((View) icon.getParent()).performClick();
    }

    private EditBlogActivity openEditor(MyBlogActivity activity) throws InterruptedException {
        tapInBottomSheet(activity, R.id.img_blog_settings);
        return next(activity, EditBlogActivity.class);
    }

    @Test
    public void launchShowsMyBlogWithItsCounters() throws Exception {
        // Three posts are seeded, one pinned and one a draft, and the expected counters are 1, 2
        // and 0; the third counter opens the readers, of whom this new user has none.
        server.getStore().pin(me, post("First", null, null).id, null);
        post("Second", null, null);
        post("Unfinished", true, null);
        MyBlogActivity activity = launch();
        RefreshableScreenBinding binding = activity.getBinding();
        assertEquals("1", binding.emptyState.blogCounter1.getText().toString());
        assertEquals("2", binding.emptyState.blogCounter2.getText().toString());
        assertEquals("0", binding.emptyState.blogCounter3.getText().toString());

        binding.emptyState.blogCounter2.performClick();
        Intent posts = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyPostsActivity.class.getName(), posts.getComponent().getClassName());
        // The posts screen gets the blog to list through EXTRA_BLOG_ID; the default of -1 would
        // fail the comparison if the extra were missing.
        assertEquals(blog.id, posts.getLongExtra("EXTRA_BLOG_ID", -1));
        binding.emptyState.blogCounter3.performClick();
        assertEquals(MyReadersActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        binding.emptyState.icon.performClick();
        MyBlogProfileActivity profile = next(activity, MyBlogProfileActivity.class);
        // The profile's title comes from a network load, hence the await.
        await(() -> blog.name.equals(String.valueOf(profile.getSupportActionBar().getTitle())));
    }

    @Test
    public void bottomSheetCopiesTheBlogsLink() throws Exception {
        MyBlogActivity activity = launch();
        tapInBottomSheet(activity, R.id.img_copy_link);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the suffix is checked, so the test does not depend on the host part of the copied
        // link.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("blogs/" + blog.id));
    }

    @Test
    public void theBookmarksMenuItemOpensTheBookmarks() throws Exception {
        MyBlogActivity activity = launch();
        shadowOf(activity).clickMenuItem(R.id.action_bookmarked);
        next(activity, MyBookmarksActivity.class);
    }

    @Test
    public void editedTitleAndDescriptionAreSavedAndShown() throws Exception {
        MyBlogActivity activity = launch();
        // A profile opened and closed before must not cut my blog off the saved blog.
        activity.getBinding().emptyState.icon.performClick();
        // The profile activity goes through its whole lifecycle, including destroy, before the
        // editor is opened.
        Robolectric.buildActivity(MyBlogProfileActivity.class, shadowOf(activity).getNextStartedActivity()).setup().destroy();
        EditBlogActivity editor = openEditor(activity);
        ((EditText) editor.findViewById(R.id.titleEditText)).setText("Mountain notes");
        ((EditText) editor.findViewById(R.id.descriptionEditText)).setText("Walks above 2000 m");
        shadowOf(editor).clickMenuItem(R.id.action_save);

        // The editor finishes once the save completes, so isFinishing is what the test polls.
        await(editor::isFinishing);
        // The store's blog object is the one the server changed, so its fields show what the app
        // sent.
        assertEquals("Mountain notes", blog.name);
        assertEquals("Walks above 2000 m", blog.description);
        await(() -> shows(activity.getWindow().getDecorView(), "Mountain notes"));
    }

    /** Taps the picture and takes the picker's item (0 camera, 1 gallery, 2 remove). */
    private static void pickerItem(EditBlogActivity editor, int item) {
        // Tapping the picture opens an AlertDialog list; after idling, the latest dialog is that
        // picker and the index picks the action.
        editor.findViewById(R.id.blogImage).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(item);
    }

    /** Picks a picture from the gallery and crops it. */
    private static void pickImage(EditBlogActivity editor) throws Exception {
        pickerItem(editor, 1);
        // The gallery request is only recorded. The test writes a real 300 by 200 PNG to the cache
        // dir and returns its file URI as the result. That makes the editor start the crop screen.
        Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
        File picked = new File(editor.getCacheDir(), "picked.png");
        Bitmap image = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        // The cropper is built from the editor's own crop intent, and its result code and data are
        // passed back unchanged.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        shadowOf(editor).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    @Test
    public void pickedImageIsSavedAndRemoveImageRemovesIt() throws Exception {
        // Granted up front so the picker does not stop to ask for permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MyBlogActivity activity = launch();
        EditBlogActivity editor = openEditor(activity);
        pickImage(editor);
        shadowOf(editor).clickMenuItem(R.id.action_save);

        await(editor::isFinishing);
        // imageUrl is also the assertion message, so a failure shows the URL that was actually
        // stored.
        assertTrue(blog.imageUrl, blog.imageUrl.contains("/files/"));

        // Picked again, then removed: the saved picture goes from the server and from my blog.
        EditBlogActivity second = openEditor(activity);
        pickImage(second);
        // Removing right after picking again, in the same editor, must still clear the saved image
        // on save.
        pickerItem(second, 2);
        shadowOf(second).clickMenuItem(R.id.action_save);
        await(second::isFinishing);
        assertNull(blog.imageUrl);
        // The main screen's view model refreshes after the editor finishes, so its blog value is
        // awaited.
        await(() -> activity.getViewModel().getBlog().getValue().getImageUrl() == null);
    }

    @Test
    public void privacyAndLikesSwitchesReachTheServer() throws Exception {
        EditBlogActivity editor = openEditor(launch());
        editor.findViewById(R.id.privacyButton).performClick();
        // The privacy screen is its own activity started from the editor; the flags reach the
        // server only when the editor saves, after privacy has finished.
        EditBlogPrivacyActivity privacy = next(editor, EditBlogPrivacyActivity.class);
        ((SwitchCompat) privacy.findViewById(R.id.switchShares)).performClick();
        SwitchCompat likes = privacy.findViewById(R.id.switchLikes);
        // Likes start enabled, so the one click turns them off and the save sends likesEnabled
        // false.
        assertTrue(likes.isChecked());
        likes.performClick();
        privacy.finish();
        shadowOf(editor).clickMenuItem(R.id.action_save);

        await(editor::isFinishing);
        assertTrue(blog.isPrivate);
        assertFalse(blog.likesEnabled);
        assertTrue(blog.allowSharing);
    }

    @Test
    public void blankTitleIsRefused() throws Exception {
        EditBlogActivity editor = openEditor(launch());
        ((EditText) editor.findViewById(R.id.titleEditText)).setText("  ");
        shadowOf(editor).clickMenuItem(R.id.action_save);

        // Waits until loading is no longer true, then checks the editor stays open and the name is
        // still the one setUp gave.
        await(() -> !Boolean.TRUE.equals(editor.getViewModel().getLoading().getValue()));
        assertFalse(editor.isFinishing());
        assertEquals("Travel notes " + users, blog.name);
    }

    @Test
    public void tabsListPublishedDraftAndScheduledPosts() throws Exception {
        post("Out now", null, null);
        post("Half done", true, null);
        post("Tomorrow", null, true);
        // Built directly with the blog id extra instead of going through the blog screen.
        MyPostsActivity activity = Robolectric.buildActivity(MyPostsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyPostsActivity.class).putExtra("EXTRA_BLOG_ID", blog.id))
                .setup().get();
        ViewPager pager = activity.getBinding().viewPager;
        String[] titles = {"Out now", "Half done", "Tomorrow"};
        for (int tab = 0; tab < titles.length; tab++) {
            pager.setCurrentItem(tab);
            // instantiateItem returns the fragment the adapter holds for that position, giving the
            // page of that tab.
            View page = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).requireView();
            String title = titles[tab];
            await(() -> shows(page, title));
            // Each tab must show its own post and neither of the other two: published, draft and
            // scheduled posts fall one per tab.
            for (String other : titles) {
                assertEquals(other.equals(title), shows(page, other));
            }
        }
        // The second tab is labelled Drafts, matching the order of the titles array.
        assertEquals("Drafts", activity.getBinding().tabs.getTabAt(1).getText().toString());
    }
}
