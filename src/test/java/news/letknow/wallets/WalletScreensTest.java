/*
 * Drives the wallet screens in Robolectric against a local WalletServer whose WalletStore each
 * test seeds directly with accounts, wallets, deposits and rates before signing in through the
 * real sign-in screen. Screens are reached through the open helper: it performs the tap, takes the
 * Intent the parent screen recorded and builds that activity from it, so each screen gets the
 * extras the app really passes. Results are checked on screen, on the clipboard, in AccountUtils
 * settings, and by calling the wallet API through WalletClient with the session the sign-in
 * stored. setUp points the app at the server through the "letknow.server" property, and tearDown
 * clears it.
 */
package news.letknow.wallets;

import static news.letknow.ScreenTestUtil.await;
import static news.letknow.ScreenTestUtil.collect;
import static news.letknow.ScreenTestUtil.idle;
import static news.letknow.ScreenTestUtil.texts;
import static news.letknow.wallets.WalletTestUtil.rows;
import static news.letknow.wallets.WalletTestUtil.openHome;
import static news.letknow.wallets.WalletTestUtil.signIn;
import static news.letknow.wallets.WalletTestUtil.typeOnKeypad;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import news.letknow.R;
import news.letknow.payment.api.WalletClient;
import news.letknow.payment.api.account.TokenRequest;
import news.letknow.stub.wallet.WalletServer;
import news.letknow.stub.wallet.WalletStore;
import news.letknow.util.AccountUtils;
import news.letknow.wallet.model.PersonalAccount;
import news.letknow.wallet.ui.amount.CryptoAmount;
import news.letknow.wallet.ui.amount.CryptoCurrency;
import news.letknow.wallets.feature.authorization.signin.WalletsSignInActivity;
import news.letknow.wallets.feature.otp.TransactionOtpCodeActivity;
import news.letknow.wallets.feature.settings.WalletSettingsActivity;
import news.letknow.wallets.feature.walletslist.WalletsListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens the wallets home opens, against the wallet stand-in, after a sign-in with password
 * and OTP on the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletScreensTest {

    /**
     * The account setUp creates in the store; signIn pairs it with the store's current OTP.
     */
    private static final String LOGIN = "+15550003";
    private static final String PASSWORD = "secret3";

    private WalletServer server;
    private WalletStore store;
    private WalletStore.Account account;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer().start(0);
        System.setProperty("letknow.server", server.getServerUrl());
        store = server.getStore();
        // Kept so the two-factor test can compare the key the screen shows with this account's OTP
        // secret.
        account = store.createAccount(LOGIN, PASSWORD);
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("letknow.server");
    }

    @Test
    public void aWalletMadeFromTheMenuIsCreatedOnTheServerAndListed() throws Exception {
        WalletsListActivity home = openHome(store, LOGIN, PASSWORD);
        // Waiting for the empty-list view makes sure the home has finished its first wallet load
        // before the menu is used.
        await(home, () -> home.findViewById(R.id.noWallets).getVisibility() == View.VISIBLE);
        Activity screen = open(home, () -> menu(home, R.id.action_new_wallet));

        ((TextView) screen.findViewById(R.id.walletName)).setText("Travel");
        ((Spinner) screen.findViewById(R.id.currency)).setSelection(CryptoCurrency.LTC.ordinal());
        // The home stays open underneath while the creation screen works, so the new row must
        // appear on it without the home being reopened.
        screen.findViewById(R.id.createWallet).performClick();
        await(screen, screen::isFinishing);

        RecyclerView list = home.findViewById(R.id.fwl_wallets_list);
        await(home, () -> rows(list).size() == 1);
        assertTrue(texts(rows(list).get(0)).contains("Travel"));
        // Asks the server directly, with the client id and token the sign-in stored, what wallets
        // the account holds.
        WalletClient client = WalletClient.getInstance();
        List<PersonalAccount> held = client.getAccountsApi()
                .listWallets(WalletClient.getClientId(), client.getToken(), null, 10, 0).execute().body();
        assertEquals(1, held.size());
        assertEquals("Travel", held.get(0).getLabel());
        // Choosing LTC in the spinner is stored on the server as coin code "tltc".
        assertEquals("tltc", held.get(0).getCoin().getCode());
    }

    @Test
    public void walletInfoShowsTheWalletAsTheServerHoldsIt() {
        // The wallet is created before sign-in, so the home's first load already lists it.
        int savings = store.createWallet(LOGIN, "tbtc", "Savings").getId();
        WalletsListActivity home = openHome(store, LOGIN, PASSWORD);
        RecyclerView list = home.findViewById(R.id.fwl_wallets_list);
        await(home, () -> rows(list).size() == 1);

        // The deposit lands after the list has loaded, so the balance the info screen shows must
        // come from its own request, not from the list's data.
        store.deposit(savings, 70_000_000L, "faucet");
        // The row's parent is the clickable item, not the WalletView itself.
        Activity info = open(home, () -> ((View) rows(list).get(0).getParent()).performClick());
        // The expected text is formatted through CryptoAmount, as the screen does, so the test
        // fixes no display format of its own.
        String balance = new CryptoAmount(context, CryptoCurrency.BTC, 70_000_000L).toDisplayString();
        await(info, () -> texts(info.getWindow().getDecorView()).contains(balance));
        assertTrue(texts(info.getWindow().getDecorView()).contains("Savings"));
    }

    @Test
    public void theReceiveScreenShowsTheWalletsAddressAsTextAndQrCodeAndCopiesIt() {
        String address = store.createWallet(LOGIN, "tbtc", "Savings").getAddress();
        WalletsListActivity home = openHome(store, LOGIN, PASSWORD);
        RecyclerView list = home.findViewById(R.id.fwl_wallets_list);
        await(home, () -> rows(list).size() == 1);
        ((View) rows(list).get(0).getParent()).performLongClick();
        // Idling lets the long-press action dialog show before it is read.
        idle();
        ListView actions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Checks that item 1 is the receive action before that index is used to open it.
        assertEquals(context.getString(R.string.walletAction_receive), actions.getAdapter().getItem(1).toString());
        // performItemClick needs a view, so the adapter builds one for position 1, which is passed
        // with id 1.
        Activity receive = open(home, () -> actions.performItemClick(actions.getAdapter().getView(1, null, actions), 1, 1));

        assertEquals(address, ((TextView) receive.findViewById(R.id.walletAddress)).getText().toString());
        // A non-null drawable means a QR image was set for the address.
        assertNotNull(((ImageView) receive.findViewById(R.id.qrCode)).getDrawable());
        receive.findViewById(R.id.copyToClipboard).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theSettingsTestModeSwitchChangesTheStoredSetting() {
        WalletsListActivity home = openHome(store, LOGIN, PASSWORD);
        await(home, () -> home.findViewById(R.id.noWallets).getVisibility() == View.VISIBLE);
        Activity settings = open(home, () -> menu(home, R.id.action_settings));

        // The starting value is read first, so the test holds whichever default the test mode has.
        boolean before = AccountUtils.isTestMode(context);
        SwitchCompat testMode = settings.findViewById(R.id.testMode);
        assertEquals(before, testMode.isChecked());
        // The click toggles the switch, and the setting is stored at once with no separate save
        // step.
        testMode.performClick();
        assertEquals(!before, AccountUtils.isTestMode(context));
    }

    @Test
    public void aNewFiatCurrencyInTheSettingsRepricesTheOpenHome() {
        // The home first prices the wallet at the usd rate of 20,000. Picking spinner position 1
        // is expected to switch it to the eur rate of 18,000.
        store.deposit(store.createWallet(LOGIN, "tbtc", "Savings").getId(), 100_000_000L, "faucet");
        store.setRate("btc", "usd", 20_000f);
        store.setRate("btc", "eur", 18_000f);
        WalletsListActivity home = openHome(store, LOGIN, PASSWORD);
        RecyclerView list = home.findViewById(R.id.fwl_wallets_list);
        // Also waits for the BTC rate to be loaded, so the change checked later is a reprice, not
        // the first load.
        await(home, () -> rows(list).size() == 1 && AccountUtils.getRate(context, CryptoCurrency.BTC) != null);
        Activity settings = open(home, () -> menu(home, R.id.action_settings));

        ((Spinner) settings.findViewById(R.id.fiatCurrency)).setSelection(1);
        CryptoAmount balance = new CryptoAmount(context, CryptoCurrency.BTC, 100_000_000L);
        // toFiat runs inside the condition, after the rate check, so it uses the 18,000 rate then
        // stored. The row must show that fiat amount, which proves the still-open home redrew.
        await(home, () -> Float.valueOf(18_000f).equals(AccountUtils.getRate(context, CryptoCurrency.BTC))
                && rows(list).size() == 1 && texts(rows(list).get(0)).contains(balance.toFiat(context).toDisplayString()));
    }

    @Test
    public void sendingPaysTheAddressAfterTheOtpAndEndsTheSendScreen() {
        // Funds the sender, then makes a wallet under a second account to receive the payment.
        int savings = store.createWallet(LOGIN, "tbtc", "Savings").getId();
        store.deposit(savings, 50_000_000L, "faucet");
        store.createAccount("+15550004", "pw");
        WalletStore.Wallet friends = store.createWallet("+15550004", "tbtc", "Friend");
        WalletsListActivity home = openHome(store, LOGIN, PASSWORD);
        RecyclerView list = home.findViewById(R.id.fwl_wallets_list);
        await(home, () -> rows(list).size() == 1);
        ((View) rows(list).get(0).getParent()).performLongClick();
        idle();
        ListView actions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 2 of the action dialog is the send action.
        Activity send = open(home, () -> actions.performItemClick(actions.getAdapter().getView(2, null, actions), 2, 2));

        ((TextView) send.findViewById(R.id.recipientAddress)).setText(friends.getAddress());
        ((TextView) send.findViewById(R.id.amount)).setText("0.1");
        ((TextView) send.findViewById(R.id.comment)).setText("Lunch");
        // Continue does not send by itself; it starts the OTP screen, whose intent is taken and
        // built by hand.
        send.findViewById(R.id.continueButton).performClick();
        Intent otpIntent = shadowOf(send).getNextStartedActivity();
        Activity otp = Robolectric.buildActivity(TransactionOtpCodeActivity.class, otpIntent).setup().get();
        typeOnKeypad(otp, store.currentOtp(LOGIN));
        await(otp, otp::isFinishing);
        // The "0.1" typed is credited as 10,000,000 units to the recipient as soon as the OTP
        // screen confirms, before the send screen hears back.
        assertEquals(10_000_000L, store.wallet(friends.getId()).getBalance());

        // The OTP screen was built on its own, so its result is handed to the send screen by hand.
        // The send screen then finishes with RESULT_OK.
        shadowOf(send).receiveResult(otpIntent, shadowOf(otp).getResultCode(), shadowOf(otp).getResultIntent());
        assertTrue(send.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(send).getResultCode());
    }

    @Test
    public void twoFactorInTheSettingsShowsAndCopiesTheAccountsKeyThenTheServerConfirmsACodeFromIt() {
        // Only the sign-in session is needed; the settings screen is built directly.
        signIn(store, LOGIN, PASSWORD);
        Activity settings = Robolectric.buildActivity(WalletSettingsActivity.class).setup().get();
        Activity twoFactor = open(settings, () -> settings.findViewById(R.id.enable2faContainer).performClick());
        twoFactor.findViewById(R.id.enable).performClick();
        // Idling shows the setup choices that Enable opens.
        idle();
        tap(twoFactor, R.string.twoFactor_setUpApp);
        // The key view exists only once the key has been loaded.
        await(twoFactor, () -> twoFactor.findViewById(R.id.fw2cc_key) != null);

        // The key shown must equal the secret the store holds for the account.
        assertEquals(account.getOtpSecret(), ((TextView) twoFactor.findViewById(R.id.fw2cc_key)).getText().toString());
        tap(twoFactor, R.string.twoFactor_copyKey);
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(account.getOtpSecret(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        twoFactor.findViewById(R.id.next).performClick();
        // A code from the same secret, typed on the keypad after Next, is what the server
        // confirms; the toast reports that it accepted it.
        typeOnKeypad(twoFactor, store.currentOtp(LOGIN));
        await(twoFactor, twoFactor::isFinishing);
        assertEquals(context.getString(R.string.twoFactor_enabled), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPasswordChangedInTheSettingsSignsInAndTheOldOneIsRefused() throws Exception {
        signIn(store, LOGIN, PASSWORD);
        Activity settings = Robolectric.buildActivity(WalletSettingsActivity.class).setup().get();
        Activity change = open(settings, () -> settings.findViewById(R.id.changePassword).performClick());
        ((TextInputLayout) change.findViewById(R.id.fcp_password_layout)).getEditText().setText("new secret");
        ((TextInputLayout) change.findViewById(R.id.fcp_password_layout_confirm)).getEditText().setText("new secret");
        tap(change, R.string.label_changePassword);
        await(change, change::isFinishing);

        // The old password is sent with a valid OTP, so the 401 comes from the password alone.
        assertEquals(401, WalletClient.getInstance().getAccountService()
                .login(new TokenRequest(LOGIN, PASSWORD, store.currentOtp(LOGIN))).execute().code());
        // signIn waits for the sign-in screen to finish, so it passing is the check that the new
        // password works.
        signIn(store, LOGIN, "new secret");
    }

    @Test
    public void logoutInTheSettingsEndsTheSessionAndOpensTheWalletSignIn() {
        signIn(store, LOGIN, PASSWORD);
        // Read before logout, because logout clears the client id, as asserted below.
        String token = WalletClient.getClientId();
        Activity settings = Robolectric.buildActivity(WalletSettingsActivity.class).setup().get();
        settings.findViewById(R.id.logout).performClick();

        assertEquals(WalletsSignInActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
        assertNull(WalletClient.getClientId());
        assertNull(AccountUtils.getUserLogin(context));
        // The server-side end of the session is checked by polling until the old id is answered
        // with 401.
        await(settings, () -> walletsStatus(token) == 401);
    }

    /** The status the wallet server answers a wallet list asked for with this session token. */
    private static int walletsStatus(String token) {
        try {
            // The IOException is turned into an AssertionError so this can be called inside await
            // conditions, which cannot throw checked exceptions.
            return WalletClient.getInstance().getAccountsApi().listWallets(token, LOGIN, null, 10, 0).execute().code();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view that shows this text. */
    private static void tap(Activity activity, int text) {
        // Walks every view under the window and clicks the first TextView whose text equals the
        // string. If none matches, the test fails with the text it looked for.
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        for (View view : views) {
            if (view instanceof TextView && activity.getString(text).contentEquals(((TextView) view).getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("Nothing shows " + activity.getString(text));
    }

    private static void menu(Activity home, int itemId) {
        Toolbar toolbar = home.findViewById(R.id.toolbar);
        // Runs the menu item as if it had been chosen, without opening the toolbar's overflow.
        toolbar.getMenu().performIdentifierAction(itemId, 0);
    }

    /** Does what opens a screen on the home, then starts the screen it asked for. */
    private static Activity open(Activity home, Runnable action) {
        action.run();
        // Idling runs any posted work that starts the screen; the action must start an activity,
        // or started is null.
        idle();
        Intent started = shadowOf(home).getNextStartedActivity();
        try {
            // The class is resolved from the intent's component name, so callers need not know
            // which screen opens.
            Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, started).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
