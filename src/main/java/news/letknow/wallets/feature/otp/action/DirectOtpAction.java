/*
 * Pays from a single wallet to a recipient given as a plain string, using a one-time code, by
 * passing everything to the repository's buildPayment and returning the transaction it yields.
 * Unlike the BaseOtpAction subclasses, it takes no second account and sends no message afterwards.
 */
package news.letknow.wallets.feature.otp.action;

import android.content.Context;

import news.letknow.wallet.ui.amount.CryptoAmount;
import news.letknow.payment.repository.TransactionHistoryRepository;
import news.letknow.util.api.ApiException;
import news.letknow.wallet.model.AccountTransaction;
import news.letknow.wallet.model.PersonalAccount;

public class DirectOtpAction implements OtpAction<AccountTransaction> {

    private final PersonalAccount wallet;
    private final String recipient;
    private final CryptoAmount paymentInfo;
    private final String memo;

    public DirectOtpAction(PersonalAccount wallet,
                           String recipient,
                           CryptoAmount paymentInfo,
                           String memo) {
        this.wallet = wallet;
        this.recipient = recipient;
        this.paymentInfo = paymentInfo;
        this.memo = memo;
    }

    @Override
    public AccountTransaction execute(Context context, String otpCode) throws ApiException {
        // Any ApiException from the repository propagates unchanged to the caller, which in the
        // OTP screen is the view model's executor task.
        return new TransactionHistoryRepository().buildPayment(wallet, recipient, paymentInfo, memo, otpCode);
    }
}
