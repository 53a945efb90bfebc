/*
 * Drives NewPostActivity through composing, editing, drafts, scheduling and media, against a new
 * SocialServer for each test. Each screen is started as the app starts it, through a
 * NewPostActivity.start overload called from a plain home activity, and open then builds it from
 * the recorded intent. Picker and settings results are fed back by hand, either with the shadow's
 * receiveResult and the recorded intent or straight into the PostCreateFragment's
 * onActivityResult. Saves run asynchronously, so tests poll the store or isFinishing until the
 * result shows.
 */
package news.letknow.blogs.feature.posts;

import static news.letknow.ScreenTestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import news.letknow.R;
import news.letknow.api.PostApi;
import news.letknow.blogs.api.model.ExtendedPostDto;
import news.letknow.blogs.feature.posts.compose.PostCreateFragment;
import news.letknow.blogs.feature.posts.compose.PostSettingsFragment;
import news.letknow.blogs.util.DateTimeUtils;
import news.letknow.blogs.util.UserProfileStore;
import news.letknow.stub.social.SocialServer;
import news.letknow.stub.social.SocialStore;
import news.letknow.util.AccountUtils;
import news.letknow.util.api.ApiCallHelper;

import com.google.android.gms.location.places.ui.PlacePickerActivity;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

/**
 * Writing, editing, saving as a draft and scheduling a post in NewPostActivity, against the
 * social stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NewPostTest {

    private SocialServer server;
    private SocialStore.User me;
    private AppCompatActivity home;

    @Before
    public void setUp() throws Exception {
        server = new SocialServer().start(0);
        System.setProperty("letknow.server", server.getServerUrl());
        me = server.getStore().user("+15550001", "secret");
        // Every start call launches from home, and open reads the intent it recorded.
        home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AccountUtils.setAccount(home, String.valueOf(me.id), "+15550001", "secret");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("letknow.server");
    }

    /** Opens the screen its caller started. */
    private NewPostActivity open() {
        // getNextStartedActivity removes the intent it returns, so each start is matched by
        // exactly one open.
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(NewPostActivity.class, intent).setup().get();
    }

    private static EditText field(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** Types into a field as a user does: it takes the focus first. */
    private static void type(Activity activity, int id, String text) {
        field(activity, id).requestFocus();
        field(activity, id).setText(text);
    }

    /** Opens a new post and types its title and text. */
    private NewPostActivity write(String title, String text) {
        NewPostActivity.start(home);
        NewPostActivity activity = open();
        type(activity, R.id.post_title, title);
        type(activity, R.id.post_text, text);
        return activity;
    }

    private static PostCreateFragment fragment(Activity activity) {
        // The compose fragment sits in the activity's container; tests reach it for its view model
        // and to deliver results.
        return (PostCreateFragment) ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Depth-first search returning the first EditText in child order, or null if the tree has
     * none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Finds the signed-in user's post with this title under the given draft filter; it returns
     * null until the post exists, which lets await poll it.
     */
    private SocialStore.Post post(String title, Boolean draft) {
        SocialStore.PostQuery query = new SocialStore.PostQuery();
        query.draft = draft;
        for (SocialStore.Post post : server.getStore().posts(me, query)) {
            if (title.equals(post.title)) {
                return post;
            }
        }
        return null;
    }

    @Test
    public void publishesAPostWithTagsAndAnImage() throws Exception {
        // An older post tagged town gives the server a tag to suggest when the user types part of
        // it.
        SocialStore.PostEdit older = new SocialStore.PostEdit();
        older.title = "Fair";
        older.text = "Stalls all day";
        older.tags = Arrays.asList("town");
        server.getStore().createPost(me, older);
        NewPostActivity activity = write("Market day", "Fresh bread in the square");

        // The tags row starts with its add button, which opens the tags dialog.
        RecyclerView tags = activity.findViewById(R.id.hashtags_list);
        // The list gets no layout pass from a parent here, so it is measured and laid out by hand
        // to create its first child, the add button.
        tags.measure(0, 0);
        tags.layout(0, 0, 1000, 100);
        tags.getChildAt(0).findViewById(R.id.hashtag_add_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog tagsDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A tag typed in part is offered from the server's tags.
        AutoCompleteTextView tagInput = (AutoCompleteTextView) findEditText(tagsDialog.getWindow().getDecorView());
        tagInput.setText("#tow");
        // Suggestions come from the server, so the test waits until the adapter holds the one
        // match for "#tow".
        await(() -> tagInput.getAdapter().getCount() == 1);
        assertEquals("town", tagInput.getAdapter().getItem(0));
        // Choosing the suggestion and then typing "market" should give two tags, in that order.
        tagInput.getOnItemClickListener().onItemClick(null, null, 0, 0);
        tagInput.setText("market");
        tagsDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The image comes back from the crop screen.
        File image = File.createTempFile("photo", ".jpg");
        // The file holds three arbitrary bytes; the test only needs one image attached to the
        // post.
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // The result goes straight to the fragment with the request code the test passes, so no
        // crop screen is built.
        fragment(activity).onActivityResult(1102, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        // The place comes from the places picker; the place and link rows show only once they hold one.
        assertFalse(activity.findViewById(R.id.post_location).isShown() || activity.findViewById(R.id.post_link).isShown());
        activity.findViewById(R.id.post_add_location).performClick();
        Intent pickIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The pick intent must resolve to PlacePickerActivity, which is built from a copy of it;
        // its form's children by position are latitude, longitude and the confirm button.
        assertEquals(PlacePickerActivity.class.getName(), activity.getPackageManager().resolveActivity(pickIntent, 0).activityInfo.name);
        Activity picker = Robolectric.buildActivity(PlacePickerActivity.class, new Intent(pickIntent)).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("48.85");
        ((EditText) form.getChildAt(1)).setText("-2.35");
        form.getChildAt(2).performClick();
        shadowOf(activity).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        activity.findViewById(R.id.post_create).performClick();
        await(() -> post("Market day", null) != null);
        SocialStore.Post post = post("Market day", null);
        assertEquals("Fresh bread in the square", post.text);
        assertEquals(Arrays.asList("town", "market"), post.tags);
        assertEquals(1, post.images.size());
        // Checking the longitude to a 1e-9 tolerance also proves that its negative sign survived.
        assertEquals(-2.35, post.location.longitude, 1e-9);
        await(activity::isFinishing);
    }

    @Test
    public void editsAPostAndRepostsOne() throws Exception {
        SocialStore.PostEdit edit = new SocialStore.PostEdit();
        edit.title = "Old title";
        edit.text = "Old text";
        edit.images = Arrays.asList(server.getStore().upload(me, "one.jpg", "image/jpeg", new byte[]{1, 2, 3}).name);
        SocialStore.Post original = server.getStore().createPost(me, edit);
        List<String> images = original.images;
        // The post is fetched through the app's own API client and wrapped as the DTO that the
        // edit screen is started with.
        ExtendedPostDto dto = ExtendedPostDto.fromPostDto(ApiCallHelper.getApiClient().createService(PostApi.class)
                .getPost(original.id, "MOBILE", ApiCallHelper.getToken(home)).execute().body().getPost());

        NewPostActivity.start(home, dto);
        NewPostActivity activity = open();
        assertEquals("Old title", field(activity, R.id.post_title).getText().toString());
        // In edit mode the publish button reads done.
        assertEquals(activity.getString(R.string.done), ((Button) activity.findViewById(R.id.post_create)).getText().toString());
        type(activity, R.id.post_title, "New title");
        activity.findViewById(R.id.post_create).performClick();
        // The edit updates the same store object, so original shows the change.
        await(() -> "New title".equals(original.title));
        assertEquals("Old text", original.text);
        // The post's image stays as it was, once.
        assertEquals(images, original.images);

        // A repost shows the reposted post and sends only the words added to it.
        NewPostActivity.start(home, dto, dto.getBlogId(), false, false, false);
        NewPostActivity repost = open();
        assertEquals(View.VISIBLE, repost.findViewById(R.id.repostContent).getVisibility());
        assertEquals(View.GONE, repost.findViewById(R.id.post_title).getVisibility());
        type(repost, R.id.post_text, "Worth a read");
        repost.findViewById(R.id.post_create).performClick();
        await(() -> server.getStore().posts(me, new SocialStore.PostQuery()).size() == 2);
        // Index 0 is taken as the repost, relying on the order in which the store lists the user's
        // posts.
        SocialStore.Post sent = server.getStore().posts(me, new SocialStore.PostQuery()).get(0);
        assertEquals("Worth a read", sent.text);
        assertEquals(Long.valueOf(original.id), sent.repostOf);
    }

    @Test
    public void aDraftSavedOnLeavingComesBackNextTime() throws Exception {
        NewPostActivity activity = write("Half written", "To be continued");
        // Going back with unsaved text asks whether to keep a draft; the positive button saves it
        // as one and closes the screen.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.draft_msg),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> post("Half written", true) != null && activity.isFinishing());
        // The draft also keeps a place south of the equator, as the screen stores a picked place.
        UserProfileStore.setLocation(home, -33.86, 151.21);

        NewPostActivity.start(home);
        NewPostActivity again = open();
        // The draft fills the view model and both fields, and publish is enabled since title and
        // text are present.
        assertEquals("Half written", fragment(again).getViewModel().getTitle().getValue());
        assertEquals("Half written", field(again, R.id.post_title).getText().toString());
        assertEquals("To be continued", field(again, R.id.post_text).getText().toString());
        assertTrue(again.findViewById(R.id.post_create).isEnabled());

        // Published, it is no draft any more: the next new post starts empty.
        again.findViewById(R.id.post_create).performClick();
        await(() -> post("Half written", null) != null && again.isFinishing());
        assertEquals(-33.86, post("Half written", null).location.latitude, 1e-9);
        NewPostActivity.start(home);
        // A new screen with an empty title shows that publishing removed the draft.
        assertEquals("", field(open(), R.id.post_title).getText().toString());
    }

    @Test
    public void aScheduleSetInSettingsReachesTheServer() throws Exception {
        NewPostActivity activity = write("Later", "Tomorrow's news");

        // Two days ahead keeps the date in the future whatever the time of day.
        DateTime when = DateTime.now().plusDays(2);
        // The time of day is the one the settings screen took and shows, not a reading of the test's own.
        String[] shown = new String[1];
        changeSettings(activity, settings -> {
            ((TextView) settings.findViewById(R.id.post_schedule)).performClick();
            ((PostSettingsFragment) settings.getSupportFragmentManager().findFragmentById(R.id.container))
                    .onDateSet(null, when.getYear(), when.getMonthOfYear() - 1, when.getDayOfMonth());
            shown[0] = ((TextView) settings.findViewById(R.id.post_schedule_date)).getText() + " "
                    + ((TextView) settings.findViewById(R.id.post_schedule_time)).getText();
        });
        // Only the date part is compared with the test's own formatting; the time part is whatever
        // the settings screen chose.
        assertTrue(shown[0].startsWith(DateTimeUtils.formatDateTime("dd MMM yyyy", when)));
        assertEquals(activity.getString(R.string.schedule), ((Button) activity.findViewById(R.id.post_create)).getText().toString());
        activity.findViewById(R.id.post_create).performClick();
        SocialStore.PostQuery scheduled = new SocialStore.PostQuery();
        scheduled.scheduled = true;
        await(() -> server.getStore().posts(me, scheduled).size() == 1);
        SocialStore.Post post = server.getStore().posts(me, scheduled).get(0);
        assertEquals("Later", post.title);
        // The stored publish date, formatted the same way, must equal the text the screen showed,
        // down to the minute.
        assertEquals(shown[0], DateTimeUtils.formatDateTime("dd MMM yyyy HH:mm", new DateTime(post.publishDate)));
        // A scheduled post is stored but not yet published.
        assertFalse(server.getStore().isPublished(post));
    }

    @Test
    public void aPostPublishedForMeShowsToItsAuthorAlone() throws Exception {
        NewPostActivity activity = write("Diary", "Just for me");

        changeSettings(activity, settings -> settings.findViewById(R.id.post_publish_for_me).performClick());
        activity.findViewById(R.id.post_create).performClick();
        await(() -> post("Diary", null) != null);

        SocialStore.User other = server.getStore().user("+15550002", "secret");
        SocialStore.PostQuery blog = new SocialStore.PostQuery();
        blog.blogId = server.getStore().ownBlog(me).id;
        // Another user querying the author's blog sees nothing, while the author sees the post.
        assertTrue(server.getStore().posts(other, blog).isEmpty());
        assertEquals("Diary", server.getStore().posts(me, blog).get(0).title);
    }

    /** Opens the post's settings from its settings button, changes them and saves them back. */
    private void changeSettings(NewPostActivity activity, Consumer<PostSettingsActivity> change) {
        activity.findViewById(R.id.post_settings).performClick();
        // Settings is started for a result. After the change its save must set RESULT_OK. The data
        // goes back to the post screen, and an idle lets the screen apply it.
        Intent settingsIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        PostSettingsActivity settings = Robolectric.buildActivity(PostSettingsActivity.class, settingsIntent).setup().get();
        change.accept(settings);
        shadowOf(settings).clickMenuItem(R.id.action_save);
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        shadowOf(activity).receiveResult(settingsIntent, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aVideoFromAProviderThatNamesNoFileIsPublished() throws Exception {
        NewPostActivity activity = write("Waves", "The beach at dusk");
        File clip = new File(activity.getFilesDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        // The app's own file provider answers no _data column, as a document provider does.
        Uri uri = FileProvider.getUriForFile(activity, "news.letknow.fileprovider", clip);
        DataSource source = DataSource.toDataSource(activity, uri);
        // Robolectric's retriever only answers for registered sources. The 4000 duration and a 4
        // by 4 frame at 2,000,000 microseconds (two seconds) make the video readable.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        ShadowMediaMetadataRetriever.addFrame(source, 2_000_000, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));

        // An audio from the same provider is taken too, then replaced by the video.
        File song = new File(activity.getFilesDir(), "song.mp3");
        Files.write(song.toPath(), new byte[]{1, 2, 3});
        // The audio is taken first and its row shown; the video result then replaces it, and the
        // video is what gets sent.
        fragment(activity).onActivityResult(1103, Activity.RESULT_OK,
                new Intent().setData(FileProvider.getUriForFile(activity, "news.letknow.fileprovider", song)));
        assertTrue(activity.findViewById(R.id.post_audio).isShown());
        fragment(activity).onActivityResult(1104, Activity.RESULT_OK, new Intent().setData(uri));
        assertTrue(activity.findViewById(R.id.post_video).isShown());
        activity.findViewById(R.id.post_create).performClick();
        await(() -> post("Waves", null) != null);
        // Both a video URL and a thumbnail must arrive, the thumbnail coming from the registered
        // frame.
        assertTrue(post("Waves", null).videoUrl != null && post("Waves", null).videoThumbnail != null);
    }

    @Test
    public void aVideoWhoseFrameCantBeTakenIsNotSentAndTheScreenStays() throws Exception {
        NewPostActivity activity = write("Fog", "Nothing to see");
        File clip = new File(activity.getFilesDir(), "fog.mp4");
        Files.write(clip.toPath(), new byte[]{1, 2, 3});
        Uri uri = FileProvider.getUriForFile(activity, "news.letknow.fileprovider", clip);
        // The media framework reads the video's length but gives no frame of it.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(activity, uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "4000");
        fragment(activity).onActivityResult(1104, Activity.RESULT_OK, new Intent().setData(uri));

        activity.findViewById(R.id.post_create).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        // The failure shows as this toast, no post reaches the server and the screen stays open.
        assertEquals("The file can't be read", ShadowToast.getTextOfLatestToast());
        assertTrue(server.getStore().posts(me, new SocialStore.PostQuery()).isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anEmptyPostCantBeSent() throws Exception {
        NewPostActivity.start(home);
        NewPostActivity activity = open();
        Button publish = activity.findViewById(R.id.post_create);
        // With both title and text empty the button is disabled; a title alone enables it, but the
        // click is refused with the text-required message.
        assertFalse(publish.isEnabled());

        type(activity, R.id.post_title, "Only a title");
        assertTrue(publish.isEnabled());
        publish.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.post_text_required_msg), ShadowToast.getTextOfLatestToast());
        List<SocialStore.Post> posts = server.getStore().posts(me, new SocialStore.PostQuery());
        assertTrue(posts.isEmpty());
        assertFalse(activity.isFinishing());
    }
}
