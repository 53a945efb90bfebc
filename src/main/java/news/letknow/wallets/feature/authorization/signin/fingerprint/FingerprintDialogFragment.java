/*
 * Runs one fingerprint scan each time the dialog comes to the foreground. onResume asks the helper
 * for the mode's cipher and starts the scan with a fresh CancellationSignal, and onPause cancels
 * it. The signal field is the flag shared by the lifecycle and the callbacks: a success or a
 * reported error clears it, so a later onPause does nothing. An error that arrives once the field
 * is null or cancelled is dropped.
 */
package news.letknow.wallets.feature.authorization.signin.fingerprint;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.CancellationSignal;

import javax.crypto.Cipher;

import news.letknow.R;

/**
 * Asks for a fingerprint that unlocks the cipher of its mode and hands the unlocked cipher to the
 * host activity (a {@link FingerprintDialogContract.Listener}); errors go to the host's
 * {@link ErrorView}.
 */
public class FingerprintDialogFragment extends DialogFragment {

    /**
     * Helper and mode arrive only through the setters and are not kept in the arguments, so they
     * must be set before the dialog is shown. A recreated fragment finds the helper null and takes
     * the error path.
     */
    private FingerprintHelper fingerprintHelper;
    private FingerprintDialogContract.Mode mode;
    private CancellationSignal cancellationSignal;

    public void setFingerprintHelper(FingerprintHelper fingerprintHelper) {
        this.fingerprintHelper = fingerprintHelper;
    }

    public void setMode(FingerprintDialogContract.Mode mode) {
        this.mode = mode;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancel has no listener, so it only dismisses; removing the fragment runs onPause, which
        // stops the scan.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.label_fingerPrintAuth)
                .setMessage(R.string.fingerprint_touch_sensor)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onResume() {
        super.onResume();
        Cipher cipher = fingerprintHelper != null ? fingerprintHelper.createCipher(mode) : null;
        if (cipher == null) {
            showError(fingerprintHelper != null ? fingerprintHelper.getErrorMessage() : getString(R.string.fingerprint_error_key));
            dismiss();
            return;
        }
        cancellationSignal = new CancellationSignal();
        fingerprintHelper.authenticate(cipher, cancellationSignal, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                cancellationSignal = null;
                FingerprintDialogContract.Listener listener = (FingerprintDialogContract.Listener) getActivity();
                dismiss();
                // The host is read before dismiss, then receives the cipher the sensor unlocked,
                // taken from the crypto object.
                listener.onFingerprintAuthenticated(result.getCryptoObject().getCipher(), mode);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (cancellationSignal != null && !cancellationSignal.isCanceled()) {
                    cancellationSignal = null;
                    showError(String.valueOf(errString));
                    dismiss();
                }
            }

            // An unrecognised finger leaves the scan running and only changes the message.
            @Override
            public void onAuthenticationFailed() {
                ((AlertDialog) getDialog()).setMessage(getString(R.string.fingerprint_not_recognized));
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    private void showError(String message) {
        if (getActivity() instanceof ErrorView) {
            ((ErrorView) getActivity()).onError(message);
        }
    }
}
