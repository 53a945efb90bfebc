/*
 * The wallet comes from the intent and is kept in a field for the continue button. Each click
 * reads the address, amount and comment afresh and hands them, with the wallet, to the OTP screen
 * as a DirectOtpAction. This screen then only waits for that screen's result.
 */
package news.letknow.wallets.feature.send.activity;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import news.letknow.R;
import news.letknow.activity.BindingActivity;
import news.letknow.binding.ActivitySendTransactionBinding;
import news.letknow.wallet.model.PersonalAccount;
import news.letknow.wallet.ui.amount.CryptoAmount;
import news.letknow.wallet.ui.amount.CryptoCurrency;
import news.letknow.wallets.feature.otp.TransactionOtpCodeActivity;
import news.letknow.wallets.feature.otp.action.DirectOtpAction;

/**
 * Sends coins from one wallet to an address. The payment is made on the OTP screen; once it is
 * made this screen ends with RESULT_OK.
 */
public class SendTransactionActivity extends BindingActivity<ActivitySendTransactionBinding> {

    private static final String EXTRA_WALLET = "wallet";
    /** The wallets home refreshes its list when this request comes back with RESULT_OK. */
    private static final int REQUEST_CODE = 1013;

    private PersonalAccount wallet;

    public static void start(Fragment fragment, PersonalAccount wallet) {
        // The request is started from the fragment, so its result returns to the fragment's
        // onActivityResult under REQUEST_CODE.
        Intent intent = new Intent(fragment.requireContext(), SendTransactionActivity.class).putExtra(EXTRA_WALLET, wallet);
        fragment.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_transaction;
    }

    @Override
    protected void setupViews() {
        wallet = (PersonalAccount) getIntent().getSerializableExtra(EXTRA_WALLET);
        findViewById(R.id.continueButton).setOnClickListener(v -> {
            // The address is trimmed, while the amount and comment are passed as typed; the amount
            // is parsed in the wallet's currency.
            String address = ((EditText) findViewById(R.id.recipientAddress)).getText().toString().trim();
            CryptoAmount amount = CryptoAmount.fromString(this, CryptoCurrency.fromAccount(wallet),
                    ((EditText) findViewById(R.id.amount)).getText().toString());
            String comment = ((EditText) findViewById(R.id.comment)).getText().toString();
            TransactionOtpCodeActivity.start(this, new DirectOtpAction(wallet, address, amount, comment));
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the OTP request returning RESULT_OK ends the screen. Any other result leaves the
        // form filled for another try.
        if (requestCode == TransactionOtpCodeActivity.REQUEST_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
