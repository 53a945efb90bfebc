/*
 * Checks the registration lookup in PhoneCheckViewModel against a local social server. setUp
 * creates the own user and a second user with a username, points the app at the server through the
 * letknow.server property and stores the own account. check runs one lookup on a fresh view model
 * and polls until the status leaves CHECKING. An unknown number typed with spaces must come back
 * NOT_REGISTERED with its error text; a known one typed with spaces and a dash must come back
 * REGISTERED and leave the user's profile in the local database.
 */
package news.letknow.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
 * Whether a number belongs to a user, as the stand-in answers GET users/{number}/profile.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneCheckTest {

    private SocialServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = new SocialServer().start(0);
        System.setProperty("letknow.server", server.getServerUrl());
        SocialStore.User me = server.getStore().user("+15550001", "secret");
        // The second user exists so its number resolves; its username is what must reach the local
        // profile table.
        server.getStore().updateUsername(server.getStore().user("+15550002", "other"), "bob");
        app = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getApplication();
        // The stored account id is the server's id for the own user.
        AccountUtils.setAccount(app, String.valueOf(me.id), "+15550001", "secret");
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("letknow.server");
    }

    private PhoneCheckViewModel.CheckResult check(String number) throws InterruptedException {
        PhoneCheckViewModel viewModel = new PhoneCheckViewModel(app);
        viewModel.checkPhone(number);
        // Waits while there is no result yet or the status is still CHECKING, up to 1000 rounds of
        // 20 ms, draining the main looper each round; a timeout returns whatever is there,
        // possibly null.
        for (int i = 0; i < 1000 && (viewModel.getResultLiveData().getValue() == null
                || viewModel.getResultLiveData().getValue().getStatus() == PhoneCheckViewModel.CheckResult.RegistrationStatus.CHECKING); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return viewModel.getResultLiveData().getValue();
    }

    @Test
    public void anUnknownNumberIsNotRegisteredAndAKnownOneIs() throws InterruptedException {
        // This number has no user on the server.
        PhoneCheckViewModel.CheckResult unknown = check("+1 555 0009");
        assertEquals(PhoneCheckViewModel.CheckResult.RegistrationStatus.NOT_REGISTERED, unknown.getStatus());
        // getErrorMessage gives a string resource id, resolved through the app's resources.
        assertEquals("This number is not registered", app.getString(unknown.getStatus().getErrorMessage()));

        PhoneCheckViewModel.CheckResult known = check("+1 555-0002");
        assertEquals(PhoneCheckViewModel.CheckResult.RegistrationStatus.REGISTERED, known.getStatus());
        // The result keeps the number as typed, while the local profile is found under the compact
        // +15550002 form.
        assertEquals("+1 555-0002", known.getPhoneNumber());
        assertNotNull(AppDatabase.getInstance(app).userProfileDao().getProfile("+15550002"));
        assertEquals("bob", AppDatabase.getInstance(app).userProfileDao().getProfile("+15550002").getUsername());
    }
}
