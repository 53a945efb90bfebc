/*
 * Checks the wallets home and the wallet picker against a local wallet server. setUp starts the
 * server, points the app at it and creates the account; each test first adds its own wallets, then
 * opens the home through openHome, which signs in with password and OTP. Screens are driven by
 * clicks and waits, and the server's state is read back through WalletClient. Picks stands in for
 * the screen that asks for a wallet and collects WalletSelectedEvent, and shownDialog finds the
 * AlertDialog that belongs to one activity.
 */
package news.letknow.wallets.feature.walletslist;

import static news.letknow.ScreenTestUtil.await;
import static news.letknow.ScreenTestUtil.collect;
import static news.letknow.ScreenTestUtil.idle;
import static news.letknow.ScreenTestUtil.texts;
import static news.letknow.wallets.WalletTestUtil.rows;
import static news.letknow.wallets.WalletTestUtil.openHome;
import static news.letknow.wallets.WalletTestUtil.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import news.letknow.R;
import news.letknow.activity.ConversationListActivity;
import news.letknow.event.WalletSelectedEvent;
import news.letknow.payment.api.WalletClient;
import news.letknow.stub.wallet.WalletServer;
import news.letknow.stub.wallet.WalletStore;
import news.letknow.util.AccountUtils;
import news.letknow.wallet.model.PersonalAccount;
import news.letknow.wallet.ui.amount.CryptoAmount;
import news.letknow.wallet.ui.amount.CryptoCurrency;
import news.letknow.wallets.feature.settings.webview.WebViewActivity;
import news.letknow.wallets.feature.transactioninfo.TransactionInfoActivity;
import news.letknow.wallets.feature.transactions.TransactionsListActivity;
import news.letknow.wallets.view.SwitchDescriptionView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.whispersystems.signalservice.internal.push.SignalServiceProtos.PaymentMessage.Currency;

/**
 * The wallets home and the wallet picker against the wallet stand-in, after a sign-in with
 * password and OTP on the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletsListTest {

    private static final String LOGIN = "+15550002";
    private static final String PASSWORD = "secret2";

    private WalletServer server;
    private WalletStore store;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer().start(0);
        System.setProperty("letknow.server", server.getServerUrl());
        store = server.getStore();
        store.createAccount(LOGIN, PASSWORD);
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("letknow.server");
    }

    @Test
    public void theHomeListsTheWalletsWithBalanceAndTheLatestTransactions() {
        int savings = store.createWallet(LOGIN, "tbtc", "Savings").getId();
        // Expected texts are built with the app's own CryptoAmount from 150_000_000 units, so the
        // test follows its formatting rather than hard-coding it.
        store.deposit(savings, 150_000_000L, "faucet");
        // The fiat text on the row comes from this rate, which the home also saves locally, as the
        // assertion below shows.
        store.setRate("btc", "usd", 20_000f);
        WalletsListActivity activity = openHome(store, LOGIN, PASSWORD);
        RecyclerView list = activity.findViewById(R.id.fwl_wallets_list);
        await(activity, () -> rows(list).size() == 1);

        List<String> row = texts(rows(list).get(0));
        CryptoAmount balance = new CryptoAmount(context, CryptoCurrency.BTC, 150_000_000L);
        assertTrue(row.toString(), row.contains("Savings"));
        assertTrue(row.toString(), row.contains(balance.toDisplayString()));
        assertTrue(row.toString(), row.contains(balance.toFiat(context).toDisplayString()));
        assertEquals(20_000f, AccountUtils.getRate(context, CryptoCurrency.BTC), 0f);
        RecyclerView latest = activity.findViewById(R.id.bswt_actions);
        // The latest-transactions strip holds one entry, the deposit, whose amount equals the
        // wallet balance.
        await(activity, () -> latest.getChildCount() == 1);
        assertTrue(texts(latest.getChildAt(0)).contains(balance.toDisplayString()));

        latest.getChildAt(0).performClick();
        assertEquals(TransactionInfoActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.bswt_show_more_transactions).performClick();
        assertEquals(TransactionsListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pinningAWalletPutsItFirstAndTheServerHoldsThePin() throws Exception {
        store.createWallet(LOGIN, "tbtc", "Savings");
        // Travel is created second, so before pinning it is listed after Savings.
        int travel = store.createWallet(LOGIN, "tbtc", "Travel").getId();
        WalletsListActivity activity = openHome(store, LOGIN, PASSWORD);
        RecyclerView list = activity.findViewById(R.id.fwl_wallets_list);
        await(activity, () -> rows(list).size() == 2);
        assertTrue(texts(rows(list).get(0)).contains("Savings"));

        ((View) rows(list).get(1).getParent()).performLongClick();
        idle();
        ListView actions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(context.getString(R.string.walletAction_pin), actions.getAdapter().getItem(0).toString());
        // The first action is pin, as the assertion above checks.
        actions.performItemClick(actions.getAdapter().getView(0, null, actions), 0, 0);

        // After pinning, the list reorders with Travel first.
        await(activity, () -> rows(list).size() == 2 && texts(rows(list).get(0)).contains("Travel"));
        WalletClient client = WalletClient.getInstance();
        PersonalAccount held = client.getAccountsApi().getWallet(WalletClient.getClientId(), client.getToken(), travel)
                .execute().body();
        // The server is asked directly, so a pin kept only on the screen would fail here.
        assertTrue(held.getPinned());
    }

    @Test
    public void aSessionTheServerRefusesShowsTheLogoutDialogThatOpensTheConversations() {
        store.createWallet(LOGIN, "tbtc", "Savings");
        WalletsListActivity activity = openHome(store, LOGIN, PASSWORD);
        RecyclerView list = activity.findViewById(R.id.fwl_wallets_list);
        await(activity, () -> rows(list).size() == 1);

        // The session runs out; the next call the user makes, a pin, is refused.
        long now = System.currentTimeMillis();
        // The store's clock moves 31 minutes ahead, which is enough for the session to be refused.
        store.setClock(() -> now + 31 * 60_000L);
        ((View) rows(list).get(0).getParent()).performLongClick();
        idle();
        // A home call still in flight may be refused first; either refusal shows the one dialog.
        ListView actions = shownDialog(activity, shown -> shown.getListView() != null).getListView();
        actions.performItemClick(actions.getAdapter().getView(0, null, actions), 0, 0);
        String logout = context.getString(R.string.walletsLogoutEventDialog_title);
        // Waits for the logout dialog by its title, whichever refused call raised it.
        await(activity, () -> shownDialog(activity, shown -> title(shown).equals(logout)) != null);
        AlertDialog dialog = shownDialog(activity, shown -> title(shown).equals(logout));
        assertTrue(dialog.isShowing());
        // The positive button ends the wallet session and opens the conversation list.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConversationListActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void thePickerShowsTheWalletsOfOneCoinAndSendsThePickedOneBack() {
        // A tltc wallet exists too, so only one BTC row proves the picker filters by coin.
        store.createWallet(LOGIN, "tltc", "Lite");
        int savings = store.createWallet(LOGIN, "tbtc", "Savings").getId();
        signIn(store, LOGIN, PASSWORD);
        Picks subscriber = new Picks();
        List<PersonalAccount> picked = subscriber.wallets;
        // Registered before the picker opens and unregistered in finally, so a failed assertion
        // doesn't leave the subscriber on the default bus.
        EventBus.getDefault().register(subscriber);
        try {
            Intent intent = new Intent(context, WalletsListActivity.class)
                    .putExtra("search_mode", true)
                    .putExtra("crypto_currency", Currency.BTC)
                    .putExtra("show_private_wallet_warning", true);
            WalletsListActivity activity = Robolectric.buildActivity(WalletsListActivity.class, intent).setup().get();
            RecyclerView list = activity.findViewById(R.id.fwls_wallets_list);
            await(activity, () -> rows(list).size() == 1);
            assertTrue(texts(rows(list).get(0)).contains("Savings"));

            // The stand-in opens wallets private: the picker warns before handing one out.
            ((View) rows(list).get(0).getParent()).performClick();
            idle();
            AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
            TextView message = warning.findViewById(android.R.id.message);
            assertEquals(context.getString(R.string.fragment_walletsListSearch_privateWalletWarning_message),
                    message.getText().toString());
            // Nothing is handed out until the warning is confirmed.
            assertTrue(picked.isEmpty());
            warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            // Confirming posts exactly one WalletSelectedEvent, with the Savings wallet, and the
            // picker finishes.
            assertEquals(1, picked.size());
            assertEquals(savings, (int) picked.get(0).getId());
            assertTrue(activity.isFinishing());
        } finally {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Test
    public void withNoWalletTheHomeOffersTheTestModeSwitchAndOpensTheTermsInTheWebView() {
        WalletsListActivity activity = openHome(store, LOGIN, PASSWORD);
        View wallets = activity.findViewById(R.id.fwl_wallets_list);
        SwitchDescriptionView testMode = activity.findViewById(R.id.fwl_test_mode);
        await(activity, () -> wallets.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, testMode.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noWallets).getVisibility());

        // The starting mode is read first, so the test passes whichever way the switch begins; one
        // click must flip it.
        boolean testModeBefore = AccountUtils.isTestMode(context);
        testMode.getSwitchView().performClick();
        idle();
        assertEquals(!testModeBefore, AccountUtils.isTestMode(context));
        // The label names the new state: if test mode was on before, it now reads the "off" text,
        // and the other way round.
        String state = context.getString(testModeBefore ? R.string.fragment_no_wallets_test_mode_on
                : R.string.fragment_no_wallets_test_mode_off);
        assertEquals(context.getString(R.string.fragment_no_wallets_test_mode, state),
                testMode.getSwitchView().getText().toString());

        TextView agreement = activity.findViewById(R.id.agreement);
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        // The first clickable span in the agreement text is the terms link.
        links[0].onClick(agreement);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
        List<View> views = new ArrayList<>();
        collect(page.getWindow().getDecorView(), views);
        // Walks the whole view tree; if there are several WebViews, the last one found is used.
        WebView webView = null;
        for (View view : views) {
            if (view instanceof WebView) {
                webView = (WebView) view;
            }
        }
        assertEquals(context.getString(R.string.walletsTermsOfServiceUrl), shadowOf(webView).getLastLoadedUrl());
    }

    /** The screen that asked for a wallet: it takes the picked one from the event. */
    public static class Picks {
        /**
         * Filled in the order the events arrive; the picker test expects exactly one.
         */
        final List<PersonalAccount> wallets = new ArrayList<>();

        @Subscribe
        public void onWalletSelected(WalletSelectedEvent event) {
            wallets.add(event.getWallet());
        }
    }

    private static String title(AlertDialog dialog) {
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        // Returns an empty string for a dialog without a title, so callers can compare with equals
        // without a null check.
        return title == null ? "" : title.getText().toString();
    }

    /** A dialog the given screen shows. */
    private static AlertDialog shownDialog(WalletsListActivity activity, java.util.function.Predicate<AlertDialog> wanted) {
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            android.content.Context owner = shown.getContext();
            // A dialog's context can be a wrapper around the activity, so base contexts are
            // unwrapped until the activity or a non-wrapper is reached.
            while (owner instanceof android.content.ContextWrapper && owner != activity) {
                owner = ((android.content.ContextWrapper) owner).getBaseContext();
            }
            // Dialogs of other screens, dismissed ones and ones the predicate rejects are all
            // skipped.
            if (owner == activity && shown instanceof AlertDialog && shown.isShowing() && wanted.test((AlertDialog) shown)) {
                return (AlertDialog) shown;
            }
        }
        // null when none matches, which lets the await in the session test keep polling.
        return null;
    }
}
