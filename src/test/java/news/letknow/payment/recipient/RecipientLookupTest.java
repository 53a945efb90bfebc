/*
 * Runs the lookup of a contact's wallets end to end against local social and wallet servers that
 * share one HTTP server. setUp points the app at that server through the letknow.server system
 * property and signs the own number in on both sides; tearDown stops the server and clears the
 * property. The test registers a friend with two wallets, makes one public over HTTP, links the
 * friend's social user to the wallet user, and expects TransactionsViewModel to list the public
 * wallet alone.
 */
package news.letknow.payment.recipient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import news.letknow.database.Address;
import news.letknow.payment.viewmodel.TransactionsViewModel;
import news.letknow.recipients.Recipient;
import news.letknow.stub.social.SocialServer;
import news.letknow.stub.wallet.WalletServer;
import news.letknow.stub.wallet.WalletStore;
import news.letknow.util.AccountUtils;
import news.letknow.wallet.model.PersonalAccount;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A contact's wallets: the social server's profile of the number names the contact's wallet user,
 * whose public wallets the wallet server lists.
 */
@RunWith(RobolectricTestRunner.class)
public class RecipientLookupTest {

    private static final String ME = "+15550001";
    private static final String FRIEND = "+15550002";

    private SocialServer social;
    private WalletStore wallets;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // start(0) binds a free port, so the URL is always read back from the server rather than
        // fixed.
        social = new SocialServer().start(0);
        // The wallet routes are attached to the social server's HTTP server, so one base URL
        // serves both APIs.
        wallets = new WalletServer().attach(social.getHttpServer()).getStore();
        System.setProperty("letknow.server", social.getServerUrl());
        app = RuntimeEnvironment.getApplication();
        // The stored account id is the social store's id for the own user, created with the same
        // password the account keeps.
        AccountUtils.setAccount(app, String.valueOf(social.getStore().user(ME, "secret").id), ME, "secret");
        // The own number also gets a wallet account and a stored login before any lookup runs.
        wallets.createAccount(ME, "secret");
        AccountUtils.setUserLogin(app, ME);
    }

    @After
    public void tearDown() {
        social.stop();
        System.clearProperty("letknow.server");
    }

    @Test
    public void aRegisteredUsersLookupListsTheirPublicWallets() throws Exception {
        // The wallet store's user id for the friend, kept so the social profile can be linked to
        // it further down.
        String barongUserId = wallets.createAccount(FRIEND, "pw").getBarongUserId();
        // Two wallets on the same coin; only the first is made public, so the second checks that
        // private ones are left out.
        int tips = wallets.createWallet(FRIEND, "tbtc", "Tips").getId();
        wallets.createWallet(FRIEND, "tbtc", "Savings");
        makePublic(FRIEND, "pw", tips);
        // Links the friend's social user to the wallet user id, the step that connects the phone
        // number to the wallets.
        social.getStore().updateBarongId(social.getStore().user(FRIEND, "pw"), barongUserId);

        // Creating the view model for the friend's recipient is all the test does to start the
        // lookup; it then polls for the result.
        TransactionsViewModel viewModel = TransactionsViewModel.create(app,
                Recipient.from(app, Address.fromNumber(app, FRIEND), false));
        // The result arrives through the main looper, so the loop drains it every 10 ms until a
        // value is set or 30 seconds pass; on timeout the value stays null and the loop below
        // fails.
        long end = System.currentTimeMillis() + 30_000;
        while (viewModel.getTransactions().getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        List<String> labels = new ArrayList<>();
        for (PersonalAccount wallet : viewModel.getTransactions().getValue()) {
            labels.add(wallet.getLabel());
        }
        assertEquals(List.of("Tips"), labels);
    }

    /** The owner makes a wallet public, signed in as the wallet app does. */
    private void makePublic(String login, String password, int walletId) throws Exception {
        // Signs in at /api/account/login with the login, the password and the wallet store's
        // current one-time code, then sends the returned token with a PUT that clears is_private
        // on the wallet.
        OkHttpClient http = new OkHttpClient();
        MediaType json = MediaType.get("application/json");
        String token;
        try (Response signIn = http.newCall(new Request.Builder().url(social.getServerUrl() + "/api/account/login")
                .post(RequestBody.create(json, "{\"username\":\"" + login + "\",\"password\":\"" + password
                        + "\",\"otp_code\":\"" + wallets.currentOtp(login) + "\"}")).build()).execute()) {
            // The whole response body is taken as the token, with no JSON parsing.
            token = signIn.body().string();
        }
        try (Response put = http.newCall(new Request.Builder().url(social.getServerUrl() + "/api/wallets/" + walletId)
                .header("Barong-Token", token).header("Api-Key", login)
                .put(RequestBody.create(json, "{\"wallet\":{\"is_private\":false}}")).build()).execute()) {
            // Anything but 200 fails the test here rather than later as a wrong wallet list.
            assertEquals(200, put.code());
        }
    }
}
