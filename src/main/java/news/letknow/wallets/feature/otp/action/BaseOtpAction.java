/*
 * Sends a payment between two personal accounts with a one-time code, then sends the recipient a
 * message about it. execute calls the transaction repository with the stored wallets, amount, memo
 * and code. It then rebuilds a Recipient from the stored serialized address and sends the message
 * that each subclass builds from the resulting transaction. Only the recipient's serialized
 * address is kept as a field.
 */
package news.letknow.wallets.feature.otp.action;

import android.content.Context;

import news.letknow.wallet.ui.amount.CryptoAmount;
import news.letknow.database.Address;
import news.letknow.payment.repository.TransactionHistoryRepository;
import news.letknow.messaging.MessageSender;
import news.letknow.messaging.model.Message;
import news.letknow.util.api.ApiException;
import news.letknow.recipients.Recipient;
import news.letknow.wallet.model.AccountTransaction;
import news.letknow.wallet.model.PersonalAccount;

public abstract class BaseOtpAction implements OtpAction<AccountTransaction> {

    private final String accountId;

    private final PersonalAccount fromWallet;
    private final PersonalAccount toWallet;
    private final CryptoAmount paymentInfo;
    private final String memo;

    protected BaseOtpAction(Recipient recipient,
                            PersonalAccount fromWallet,
                            PersonalAccount toWallet,
                            CryptoAmount paymentInfo,
                            String memo) {
        // A recipient without an address is rejected at construction, before its address is
        // serialized into accountId.
        if (recipient.isEmpty()) {
            throw new IllegalArgumentException();
        }

        this.accountId = recipient.getAddress().serialize();
        this.fromWallet = fromWallet;
        this.toWallet = toWallet;
        this.paymentInfo = paymentInfo;
        this.memo = memo;
    }

    @Override
    public AccountTransaction execute(Context context, String otpCode) throws ApiException {
        // If sendPayment throws ApiException, no message is sent and the exception reaches the
        // caller unchanged.
        AccountTransaction transaction =
                new TransactionHistoryRepository().sendPayment(fromWallet, toWallet, paymentInfo, memo, otpCode);

        sendResultMessage(context, transaction);
        return transaction;
    }

    private void sendResultMessage(Context context, AccountTransaction transaction) {
        // The Recipient is rebuilt from the serialized address each time a message is sent,
        // instead of reusing the one passed to the constructor.
        Recipient recipient = Recipient.fromAddress(context, Address.fromAddress(context, accountId), false);
        Message message = buildMessage(context, recipient, transaction);
        MessageSender.send(context, message, -1L, null);
    }

    protected abstract Message buildMessage(Context context,
                                            Recipient recipient,
                                            AccountTransaction transaction);
}
