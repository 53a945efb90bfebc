/*
 * Turns raw QR text into a wallet address and exposes the outcome as a State LiveData that starts
 * at DEFAULT. Each scan replaces the stored address with the parser's result, or with empty, and
 * posts WALLET_ADDRESS_PARSED or INVALID_QR_CODE to match. Each State carries an optional message
 * resource and whether it counts as an error.
 */
package news.letknow.wallets.feature.qrscanner;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.annimon.stream.Optional;

import news.letknow.R;
import news.letknow.wallet.base.view.ViewContract;
import news.letknow.blogs.base.viewmodel.BaseViewModel;

public class WalletQrCodeScannerViewModel extends BaseViewModel<ViewContract> {

    private final MutableLiveData<State> state;
    /**
     * Empty until a scan succeeds and emptied again by any failed scan; getParsedAddress throws
     * while it is empty.
     */
    private Optional<String> parsedAddress = Optional.empty();

    public WalletQrCodeScannerViewModel() {
        state = new MutableLiveData<>();

        // Set synchronously in the constructor, so the first value observers receive is DEFAULT.
        state.setValue(State.DEFAULT);
    }

    // Called from the scanner thread, hence postValue
    public void parseQrCode(String qrCodeData) {
        parsedAddress = Optional.ofNullable(QrAddressParser.parseAddress(qrCodeData));
        // For "bitcoin:" followed by a valid address, the parser returns the address and the state
        // becomes WALLET_ADDRESS_PARSED; for unrelated text it returns null and the state becomes
        // INVALID_QR_CODE.
        state.postValue(parsedAddress.isPresent() ? State.WALLET_ADDRESS_PARSED : State.INVALID_QR_CODE);
    }

    public LiveData<State> getState() {
        return state;
    }

    public String getParsedAddress() {
        return parsedAddress.get();
    }

    public enum State {

        /**
         * A message id of 0 means no message: getMessage returns null, and the activity then shows
         * the caption instead of the title.
         */
        DEFAULT(0, false),
        INVALID_QR_CODE(R.string.qrCodeScanner_status_invalidQrCode, true),
        WALLET_ADDRESS_PARSED(0, false);

        private final int messageResId;
        private final boolean showsError;

        State(int messageResId, boolean showsError) {
            this.messageResId = messageResId;
            this.showsError = showsError;
        }

        public boolean showsError() {
            return showsError;
        }

        public CharSequence getMessage(Context context) {
            return messageResId == 0 ? null : context.getString(messageResId);
        }
    }
}
