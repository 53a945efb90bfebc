/*
 * Checks that SendPaymentViewModel.sendPayment writes a request for payment into the conversation
 * with a contact. A wallet is parsed from JSON with the app's GsonProvider and the amount is
 * 250_000 in CryptoCurrency.BTC. The test polls the message store until the conversation holds a
 * message, reads the first one, and decodes the invoice JSON from its payment content with plain
 * Gson to compare the address, currency and amount.
 */
package news.letknow.payment.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.google.gson.Gson;

import news.letknow.database.Address;
import news.letknow.database.DatabaseProvider;
import news.letknow.database.MessageRepository;
import news.letknow.database.model.Message;
import news.letknow.recipients.Recipient;
import news.letknow.wallet.client.GsonProvider;
import news.letknow.wallet.model.PersonalAccount;
import news.letknow.wallet.ui.amount.CryptoAmount;
import news.letknow.wallet.ui.amount.CryptoCurrency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.whispersystems.signalservice.api.messages.payment.SignalServiceInvoice;
import org.whispersystems.signalservice.internal.push.SignalServiceProtos.PaymentMessage;

/**
 * Asking a contact for a payment puts an invoice for the amount, payable to the wallet, into the
 * conversation with them.
 */
@RunWith(RobolectricTestRunner.class)
public class SendPaymentViewModelTest {

    private static final String ADDRESS = "tb1qw508d6qejxtdg4y5r3zarvary0c5xw7kxpjzsx";

    @Test
    public void theContactGetsAnInvoiceForTheAmount() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The first entry under addresses is the value the invoice is expected to name as
        // recipient.
        PersonalAccount wallet = new GsonProvider().getGson().fromJson(
                "{\"id\":7,\"coin\":\"tbtc\",\"label\":\"Main\",\"addresses\":[{\"value\":\"" + ADDRESS + "\"}]}",
                PersonalAccount.class);
        Recipient friend = Recipient.from(app, Address.fromNumber(app, "+15550002"), false);

        // The note ends in a space and a newline, which the stored body must not keep.
        new SendPaymentViewModel(app, friend, wallet, new CryptoAmount(app, CryptoCurrency.BTC, 250_000L))
                .sendPayment("For lunch \n");

        MessageRepository messages = DatabaseProvider.getMessageRepository(app);
        // The friend's conversation id, used both by the polling and by the reader below.
        long thread = DatabaseProvider.getConversationDatabase(app).getConversationId(friend);
        long end = System.currentTimeMillis() + 30_000;
        // The message can be stored after sendPayment returns, so the test polls every 10 ms for
        // up to 30 seconds.
        while (messages.getMessageCount(thread) == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        Message message;
        // The message is read while the session is open; try-with-resources closes it afterwards.
        try (MessageRepository.StoreSession session = messages.readerFor(messages.getConversation(thread))) {
            message = session.getNext();
        }
        assertEquals("For lunch", message.getBody());
        SignalServiceInvoice invoice = new Gson().fromJson(
                message.getContent().getPaymentMessage().get().getInvoice().get(), SignalServiceInvoice.class);
        assertEquals(ADDRESS, invoice.getRecipient());
        assertEquals(PaymentMessage.Currency.BTC, invoice.getAmount().getCurrency());
        // The amount must arrive unchanged as the long passed to CryptoAmount.
        assertEquals(250_000L, invoice.getAmount().getAmount());
    }
}
