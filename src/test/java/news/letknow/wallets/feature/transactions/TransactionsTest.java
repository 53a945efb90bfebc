/*
 * Checks the history list, its search and the details screen against a local wallet server. setUp
 * puts exactly two transactions on the user's Savings wallet: a deposit of 100_000 and a payment
 * of 20_000 to another account's wallet. The payment is made through TransactionHistoryRepository
 * with the current OTP, and the row counts and the Sent/Received order depend on that pair. rows
 * gathers the transaction rows of resumed fragments and text reads a TextView by id.
 */
package news.letknow.wallets.feature.transactions;

import static news.letknow.ScreenTestUtil.await;
import static news.letknow.wallets.WalletTestUtil.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import news.letknow.R;
import news.letknow.binding.TransactionDetailsBinding;
import news.letknow.payment.api.WalletClient;
import news.letknow.payment.repository.TransactionHistoryRepository;
import news.letknow.stub.wallet.WalletServer;
import news.letknow.stub.wallet.WalletStore;
import news.letknow.wallet.model.AccountTransaction;
import news.letknow.wallet.model.PersonalAccount;
import news.letknow.wallet.ui.amount.CryptoAmount;
import news.letknow.wallet.ui.amount.CryptoCurrency;
import news.letknow.wallets.feature.transactioninfo.TransactionInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.whispersystems.signalservice.internal.push.SignalServiceProtos;

/**
 * The transaction history, its search and a transaction's details, over the transactions the wallet
 * stand-in wrote for a deposit and a payment.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionsTest {

    private static final String LOGIN = "+15550001";
    private static final String PASSWORD = "secret1";

    private WalletServer server;
    private Context context;
    private AccountTransaction payment;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer().start(0);
        System.setProperty("letknow.server", server.getServerUrl());
        context = RuntimeEnvironment.getApplication();
        WalletStore store = server.getStore();
        store.createAccount(LOGIN, PASSWORD);
        // A second account owns the wallet the payment goes to.
        store.createAccount("+15550002", "other");
        WalletStore.Wallet savings = store.createWallet(LOGIN, "tbtc", "Savings");
        WalletStore.Wallet friend = store.createWallet("+15550002", "tbtc", "Friend");
        store.deposit(savings.getId(), 100_000L, "2NFaucetAddress");
        signIn(store, LOGIN, PASSWORD);

        WalletClient client = WalletClient.getInstance();
        PersonalAccount sender = client.getAccountsApi()
                .listWallets(WalletClient.getClientId(), client.getToken(), "tbtc", 10, 0).execute().body().get(0);
        // The returned transaction is kept, so its txid and id can be compared with what the
        // screens show.
        payment = new TransactionHistoryRepository().buildPayment(sender, friend.getAddress(),
                new CryptoAmount(context, CryptoCurrency.BTC, 20_000L), "Rent for May", store.currentOtp(LOGIN));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("letknow.server");
    }

    @Test
    public void historyListsTheTransactionsAndTheSentTabOnlyThePayment() {
        TransactionsListActivity activity = Robolectric.buildActivity(TransactionsListActivity.class).setup().get();
        // Two rows, newest first: the payment above the deposit.
        await(() -> rows(activity).size() == 2);
        assertEquals("Sent", text(rows(activity).get(0), R.id.it_type));
        assertEquals("Received", text(rows(activity).get(1), R.id.it_type));

        ViewPager pager = activity.findViewById(R.id.pager);
        // Page index 2 is the tab that keeps only sent transactions.
        pager.setCurrentItem(2);
        await(() -> rows(activity).size() == 1 && "Sent".equals(text(rows(activity).get(0), R.id.it_type)));
        // 20_000 units are shown as "0.0002 BTC", that is 20_000 / 100_000_000.
        assertEquals("0.0002 BTC", text(rows(activity).get(0), R.id.it_amount));

        // A tapped row opens its details with the transaction itself, fetching nothing.
        rows(activity).get(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        // The server is stopped before the details screen is built, so any fetch would fail;
        // visible content proves it took the transaction from the Intent.
        server.stop();
        TransactionInfoActivity info = Robolectric.buildActivity(TransactionInfoActivity.class, opened).setup().get();
        assertEquals(View.VISIBLE, info.getBinding().contentScroll.getVisibility());
        // The value view inside dateDetails shows the txid.
        assertEquals(payment.getTxid(), text(info.getBinding().dateDetails, R.id.value));
    }

    @Test
    public void searchFindsThePaymentByItsComment() {
        TransactionsListActivity history = Robolectric.buildActivity(TransactionsListActivity.class).setup().get();
        Menu toolbarMenu = ((Toolbar) history.findViewById(R.id.toolbar)).getMenu();
        // performIdentifierAction returns true only when the search item was handled, which should
        // open the search screen.
        assertTrue(toolbarMenu.performIdentifierAction(R.id.action_search, 0));
        Intent opened = shadowOf(history).getNextStartedActivity();
        TransactionsSearchActivity activity = Robolectric.buildActivity(TransactionsSearchActivity.class, opened).setup().get();
        await(() -> rows(activity).size() == 2);

        ((EditText) activity.findViewById(R.id.search_src_text)).setText("rent");
        // Advances the main looper by 800 ms, so delayed work queued by the typed text runs before
        // the filtered list is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        await(() -> rows(activity).size() == 1);
        // Only the payment's comment contains "rent", so the single row left must be the sent one.
        assertEquals("Sent", text(rows(activity).get(0), R.id.it_type));
    }

    @Test
    public void detailsOpenedByIdShowTheFetchedTransaction() {
        Intent intent = new Intent(context, TransactionInfoActivity.class)
                .putExtra("transaction_currency", SignalServiceProtos.PaymentMessage.Currency.BTC)
                .putExtra("transaction_id", (int) payment.getId());
        TransactionInfoActivity activity = Robolectric.buildActivity(TransactionInfoActivity.class, intent).setup().get();
        TransactionDetailsBinding binding = activity.getBinding();
        // Opened by id, the screen has to fetch the transaction, so its content shows only once
        // that fetch returns.
        await(() -> binding.contentScroll.getVisibility() == View.VISIBLE);

        assertEquals("Sent", binding.includedBinding.amountText.getText().toString());
        assertEquals("0.0002 BTC", binding.includedBinding.cryptoAmountText.getText().toString());
        assertEquals(payment.getTxid(), text(binding.dateDetails, R.id.value));

        binding.dateDetails.performClick();
        Intent explorer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, explorer.getAction());
        // Tapping the txid opens a block explorer URL that ends in "/tx/" plus the txid.
        assertTrue(explorer.getDataString().endsWith("/tx/" + payment.getTxid()));
    }

    /** The transaction rows of the list on screen (the pager's current page, or the search's list). */
    private static List<View> rows(androidx.fragment.app.FragmentActivity activity) {
        // Only resumed fragments are read, so the pager's off-screen pages don't add their rows.
        List<View> rows = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isResumed() && fragment.getView() != null) {
                RecyclerView list = fragment.getView().findViewById(R.id.ftl_wallets_list);
                for (int i = 0; i < list.getChildCount(); i++) {
                    // Only children holding an it_type view count as transactions, so other rows
                    // in the list are skipped; only laid-out children are seen.
                    if (list.getChildAt(i).findViewById(R.id.it_type) != null) {
                        rows.add(list.getChildAt(i));
                    }
                }
            }
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
