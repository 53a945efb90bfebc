/*
 * Sends a plain transfer with a memo between two personal accounts, reusing BaseOtpAction for the
 * payment and replying with a TransferMessage built from the recipient and the finished
 * transaction. It holds no state of its own; all inputs go straight to the base constructor.
 */
package news.letknow.wallets.feature.otp.action;

import android.content.Context;

import news.letknow.wallet.ui.amount.CryptoAmount;
import news.letknow.messaging.model.Message;
import news.letknow.messaging.model.TransferMessage;
import news.letknow.recipients.Recipient;
import news.letknow.wallet.model.AccountTransaction;
import news.letknow.wallet.model.PersonalAccount;

public class TransferOtpAction extends BaseOtpAction {

    public TransferOtpAction(Recipient recipient,
                             PersonalAccount fromWallet,
                             PersonalAccount toWallet,
                             CryptoAmount paymentInfo,
                             String memo) {
        super(recipient, fromWallet, toWallet, paymentInfo, memo);
    }

    @Override
    protected Message buildMessage(Context context, Recipient recipient, AccountTransaction transaction) {
        return new TransferMessage(context, recipient, transaction);
    }
}
