/*
 * Built only through show, which stores the pending flag in the fragment's arguments so the right
 * message survives recreation. Either button ends in choose with the user's answer.
 */
package news.letknow.wallets.feature.authorization.signin.fingerprint;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;

import news.letknow.R;

/**
 * Offers fingerprint sign-in: on yes the password is saved for it at the next successful sign-in.
 * The host activity hears the choice through {@link FingerprintDialogContract.Listener#setPasswordPending}.
 */
public class FingerprintIntro extends DialogFragment {

    /**
     * Tag under which the dialog is added to the fragment manager.
     */
    private static final String TAG = "FingerprintIntro";
    private static final String ARG_PENDING = "password_pending";

    public static void show(FragmentManager fragmentManager, boolean passwordPending) {
        FingerprintIntro intro = new FingerprintIntro();
        Bundle args = new Bundle();
        args.putBoolean(ARG_PENDING, passwordPending);
        intro.setArguments(args);
        intro.show(fragmentManager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // pending only picks the message; the value sent to the host is the button pressed. For
        // example, a stored flag of true followed by Not now still sends false.
        boolean pending = getArguments().getBoolean(ARG_PENDING);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.label_fingerPrintAuth)
                .setMessage(pending ? R.string.fingerprint_intro_pending : R.string.fingerprint_intro)
                .setPositiveButton(R.string.fingerprint_intro_enable, (dialog, which) -> choose(true))
                .setNegativeButton(R.string.fingerprint_intro_not_now, (dialog, which) -> choose(false))
                .create();
    }

    private void choose(boolean pending) {
        // A host that is not a Listener loses the answer. The dialog still closes, because alert
        // buttons dismiss it.
        if (getActivity() instanceof FingerprintDialogContract.Listener) {
            ((FingerprintDialogContract.Listener) getActivity()).setPasswordPending(pending);
        }
    }
}
