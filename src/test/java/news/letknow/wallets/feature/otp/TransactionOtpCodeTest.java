/*
 * Checks the OTP screen that guards wallet payments against a local wallet server. setUp starts
 * the server, points the app at it through the "letknow.server" property and creates two accounts
 * with one tbtc wallet each, funding only the sender's. It then logs in with the store's current
 * OTP. Each test opens the screen through startOtp, types a code on the keypad and waits for the
 * screen to finish, a dialog or a toast. Balances are read straight from the store, history
 * through the client and chat messages from the local database. tearDown stops the server and
 * clears the property.
 */
package news.letknow.wallets.feature.otp;

import static news.letknow.ScreenTestUtil.await;
import static news.letknow.wallets.WalletTestUtil.typeOnKeypad;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import news.letknow.R;
import news.letknow.database.Address;
import news.letknow.database.DatabaseProvider;
import news.letknow.database.MessageRepository;
import news.letknow.database.model.Message;
import news.letknow.payment.api.WalletClient;
import news.letknow.payment.api.account.TokenRequest;
import news.letknow.payment.viewmodel.PaymentInvoiceViewModel;
import news.letknow.recipients.Recipient;
import news.letknow.stub.wallet.WalletServer;
import news.letknow.stub.wallet.WalletStore;
import news.letknow.util.AccountUtils;
import news.letknow.wallet.model.AccountTransaction;
import news.letknow.wallet.model.PersonalAccount;
import news.letknow.wallet.ui.amount.CryptoAmount;
import news.letknow.wallet.ui.amount.CryptoCurrency;
import news.letknow.wallets.feature.otp.action.DirectOtpAction;
import news.letknow.wallets.feature.otp.action.InvoiceOtpAction;
import news.letknow.wallets.feature.otp.action.OtpAction;
import news.letknow.wallets.feature.otp.action.TransferOtpAction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.whispersystems.signalservice.api.messages.payment.SignalServiceInvoice;
import org.whispersystems.signalservice.api.messages.payment.SignalServicePaymentAmount;
import org.whispersystems.signalservice.internal.push.SignalServiceProtos.PaymentMessage;

/**
 * Paying a contact's wallet: the payment goes out only with the OTP the sender's authenticator shows,
 * and the contact gets a chat message about it.
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionOtpCodeTest {

    private static final String ME = "+15550001";
    private static final String FRIEND = "+15550002";
    /**
     * Used both as the amount sent and as the exact balance the friend's wallet must reach, which
     * only holds because that wallet starts empty.
     */
    private static final long AMOUNT = 250_000;

    private WalletServer server;
    private WalletStore store;
    private Application app;
    private WalletStore.Wallet mine;
    private WalletStore.Wallet friends;

    @Before
    public void setUp() throws Exception {
        // Every test gets a fresh server and store, so balances and transactions never carry over
        // between tests.
        server = new WalletServer().start(0);
        store = server.getStore();
        System.setProperty("letknow.server", server.getServerUrl());
        app = RuntimeEnvironment.getApplication();
        store.createAccount(ME, "secret");
        store.createAccount(FRIEND, "pw");
        mine = store.createWallet(ME, "tbtc", "Main");
        // Only the sender's wallet is funded, with 10_000_000, which covers AMOUNT; the friend's
        // wallet stays at zero, and the tests check its balance against that.
        store.deposit(mine.getId(), 10_000_000, "faucet");
        friends = store.createWallet(FRIEND, "tbtc", "Friend");
        // signed in to the wallet as the sign-in screen leaves it
        WalletClient.setClientId(WalletClient.getInstance().getAccountService()
                .login(new TokenRequest(ME, "secret", store.currentOtp(ME))).execute().body());
        AccountUtils.setUserLogin(app, ME);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("letknow.server");
    }

    @Test
    public void theRightOtpMovesTheAmountAndTellsTheRecipient() throws Exception {
        // Read before the screen opens, so the debit can be measured against it afterwards.
        long before = store.wallet(mine.getId()).getBalance();
        TransactionOtpCodeActivity activity = startPayment();

        typeOnKeypad(activity, store.currentOtp(ME));
        // The screen finishes only on success; on a refused payment the test would wait here
        // instead.
        await(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        AccountTransaction sent = (AccountTransaction) TransactionOtpCodeActivity.getResult(shadowOf(activity).getResultIntent());
        assertEquals(AMOUNT, store.wallet(friends.getId()).getBalance());
        // Only an upper bound on the sender's side: any debit beyond AMOUNT still passes, while
        // the friend's side is checked exactly.
        assertTrue(store.wallet(mine.getId()).getBalance() <= before - AMOUNT);
        WalletClient client = WalletClient.getInstance();
        // The call asks the client for the sender's history, and the assertion below expects the
        // new transfer as the first entry.
        List<AccountTransaction> history = client.getTransactionsApi().getTransactions(WalletClient.getClientId(),
                client.getToken(), mine.getId(), 0, 10, null, null, null).execute().body();
        assertEquals(sent.getTxid(), history.get(0).getTxid());
        Message message = lastMessageWith(FRIEND);
        assertTrue(message.isPayment());
        // The chat message's payment part has to carry the txid from the screen's result, which
        // ties the message to this transfer.
        assertTrue(message.getContent().getPaymentMessage().get().getTransaction().get().contains(sent.getTxid()));
    }

    @Test
    public void aWrongOtpMovesNothingAndSaysTheCodeIsWrong() throws Exception {
        long before = store.wallet(mine.getId()).getBalance();
        TransactionOtpCodeActivity activity = startPayment();

        String otp = store.currentOtp(ME);
        // Picks a code that can't match: if the current OTP is "000000" it types "111111",
        // otherwise "000000".
        typeOnKeypad(activity, otp.equals("000000") ? "111111" : "000000");
        // The wrong-code path is recognised by an AlertDialog appearing; the server-refusal test
        // checks that no such dialog shows.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.transactionOtpCode_wrongOtpCodeDialog_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.isFinishing());
        assertEquals(before, store.wallet(mine.getId()).getBalance());
        assertEquals(0, store.wallet(friends.getId()).getBalance());
        // No payment message may reach the friend's conversation when the code is wrong.
        assertEquals(0, DatabaseProvider.getMessageRepository(app).getMessageCount(DatabaseProvider
                .getConversationDatabase(app).getConversationId(Recipient.from(app, Address.fromNumber(app, FRIEND), false))));
    }

    @Test
    public void aPaymentTheServerRefusesWithTheRightOtpShowsTheServersReason() throws Exception {
        // An empty recipient address makes the server refuse the payment even though the OTP is
        // right.
        TransactionOtpCodeActivity activity = startOtp(new DirectOtpAction(myWallet(), "",
                new CryptoAmount(app, CryptoCurrency.BTC, AMOUNT), null));
        typeOnKeypad(activity, store.currentOtp(ME));
        await(() -> ShadowToast.getLatestToast() != null);

        // The toast text is the server's own reason, passed through as it is.
        assertEquals("Recipient address is required", ShadowToast.getTextOfLatestToast());
        // No wrong-code dialog shows, so a refused payment is not reported as a bad OTP, and the
        // screen stays open.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anInvoicePaidWithTheOtpMovesItsAmountAndTellsItsSender() throws Exception {
        // An invoice from the friend's wallet address for 40_000, which the view model below has
        // to resolve before it can be paid.
        SignalServiceInvoice invoice = new SignalServiceInvoice(friends.getAddress(),
                new SignalServicePaymentAmount(PaymentMessage.Currency.BTC, 40_000));
        PaymentInvoiceViewModel payee = new PaymentInvoiceViewModel(invoice);
        // The view model resolves the invoice in the background, so the test waits for a status
        // before reading its recipient data.
        await(() -> payee.getStatus().getValue() != null);
        assertEquals(PaymentInvoiceViewModel.PaymentStatus.COMPLETED, payee.getStatus().getValue());

        TransactionOtpCodeActivity activity = startOtp(new InvoiceOtpAction(app,
                Recipient.from(app, Address.fromNumber(app, FRIEND), false), myWallet(), payee.getRecipientData().getValue(), invoice));
        typeOnKeypad(activity, store.currentOtp(ME));
        await(activity::isFinishing);

        AccountTransaction paid = (AccountTransaction) TransactionOtpCodeActivity.getResult(shadowOf(activity).getResultIntent());
        assertEquals(40_000, store.wallet(friends.getId()).getBalance());
        // For an invoice payment the message body is the txid itself, unlike the transfer's
        // structured payment message.
        assertEquals(paid.getTxid(), lastMessageWith(FRIEND).getBody());
    }

    /**
     * The sender has exactly one tbtc wallet, so the first entry of the listing is it.
     */
    private PersonalAccount myWallet() throws Exception {
        WalletClient client = WalletClient.getInstance();
        return client.getAccountsApi().listWallets(WalletClient.getClientId(), client.getToken(),
                "tbtc", 10, 0).execute().body().get(0);
    }

    /** The send screen's confirm: a transfer to the friend's wallet asks for the OTP. */
    private TransactionOtpCodeActivity startPayment() throws Exception {
        WalletClient client = WalletClient.getInstance();
        // Looks up the friend's wallet by its address through the send API, as the send screen
        // would before confirming.
        PersonalAccount to = client.getSendApi().findByAddress(client.getToken(), friends.getAddress()).execute().body();
        Recipient friend = Recipient.from(app, Address.fromNumber(app, FRIEND), false);
        return startOtp(new TransferOtpAction(friend, myWallet(), to, new CryptoAmount(app, CryptoCurrency.BTC, AMOUNT), "Lunch"));
    }

    private TransactionOtpCodeActivity startOtp(OtpAction<?> action) {
        // A blank activity plays the calling screen, so start can launch from it.
        Activity sendScreen = Robolectric.buildActivity(Activity.class).setup().get();
        TransactionOtpCodeActivity.start(sendScreen, action);
        // Uses the Intent that start actually built, so the extras the screen reads are the ones
        // the app passes.
        Intent started = shadowOf(sendScreen).getNextStartedActivity();
        return Robolectric.buildActivity(TransactionOtpCodeActivity.class, started).setup().get();
    }

    private Message lastMessageWith(String number) {
        long thread = DatabaseProvider.getConversationDatabase(app)
                .getConversationId(Recipient.from(app, Address.fromNumber(app, number), false));
        MessageRepository messages = DatabaseProvider.getMessageRepository(app);
        // The reader session is closed by try-with-resources; the first message it yields is
        // returned, and the tests expect that to be the payment message.
        try (MessageRepository.StoreSession session = messages.readerFor(messages.getConversation(thread))) {
            return session.getNext();
        }
    }
}
