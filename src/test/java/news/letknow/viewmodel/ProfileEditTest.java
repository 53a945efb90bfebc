/*
 * Runs ProfileEditViewModel against a local SocialServer, whose address reaches the app through
 * the "letknow.server" system property. setUp creates the signed-in user and a second user who
 * already owns the username "taken", then registers the first user as the app's account. Each test
 * starts a save and polls until the view model's status or event LiveData settles. It then checks
 * both the server's user record and the local Room profile.
 */
package news.letknow.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import news.letknow.room.AppDatabase;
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
 * The profile edit: changes go to the stand-in, and the local profile follows what it holds.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {

    private SocialServer server;
    private SocialStore.User me;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the server pick any free port, and getServerUrl reports the address it
        // actually bound.
        server = new SocialServer().start(0);
        System.setProperty("letknow.server", server.getServerUrl());
        me = server.getStore().user("+15550001", "secret");
        // This second user exists only so that "taken" is already claimed on the server, which the
        // rejection test relies on.
        server.getStore().updateUsername(server.getStore().user("+15550002", "other"), "taken");
        app = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getApplication();
        // The account id is the server's id for `me`, so the view model's calls change that user
        // record.
        AccountUtils.setAccount(app, String.valueOf(me.id), "+15550001", "secret");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("letknow.server");
    }

    /**
     * Polls at most 1000 times at 20 ms each (about 20 seconds) while the status stays
     * IN_PROGRESS, idling the main looper each pass so posted LiveData values are delivered. On
     * timeout it returns quietly and leaves the failure to the asserts.
     */
    private void await(ProfileEditViewModel viewModel) throws InterruptedException {
        for (int i = 0; i < 1000 && viewModel.getUploadStatus().getValue() == ProfileEditViewModel.UploadStatus.IN_PROGRESS; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void profileEditSavesToTheServer() throws InterruptedException {
        ProfileEditViewModel viewModel = new ProfileEditViewModel(app);

        viewModel.saveProfile("Ann", "Lee", "Hello");
        // Each save is awaited on its own, so the COMPLETED status read at the end belongs to the
        // username save.
        await(viewModel);
        viewModel.saveUsername("ann_lee");
        await(viewModel);

        assertEquals(ProfileEditViewModel.UploadStatus.COMPLETED, viewModel.getUploadStatus().getValue());
        assertEquals("Ann", me.firstName);
        assertEquals("Hello", me.bio);
        assertEquals("ann_lee", me.username);
        // The local profile is looked up by the phone login, not by the server id.
        assertEquals("Ann", AppDatabase.getInstance(app).userProfileDao().getProfile("+15550001").getFirstName());
        assertEquals("ann_lee", AppDatabase.getInstance(app).userProfileDao().getProfile("+15550001").getUsername());
    }

    @Test
    public void aTakenNicknameIsRejectedAndKeptForRetry() throws InterruptedException {
        ProfileEditViewModel viewModel = new ProfileEditViewModel(app);

        viewModel.saveUsername("taken");
        // Uses the same bound as await, but waits for a save event to be posted instead of
        // watching the upload status.
        for (int i = 0; i < 1000 && viewModel.getSaveEvents().getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(ProfileEditViewModel.SaveEvent.Result.REJECTED, viewModel.getSaveEvents().getValue().getResult());
        assertEquals("taken", viewModel.getSaveEvents().getValue().getValue());
        // The server kept no username for `me`, while the view model still holds the rejected edit
        // in pendingEdit.
        assertEquals(null, me.username);
        assertEquals(true, viewModel.pendingEdit.isPresent());
    }
}
