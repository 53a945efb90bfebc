package news.letknow.wallets.feature.authorization.signin.fingerprint;

import javax.crypto.Cipher;

/**
 * What the fingerprint dialogs and their host activity say to each other.
 */
public interface FingerprintDialogContract {

    /** SAVE_PASSWORD seals the password with the fingerprint key; GET_PASSWORD opens it. */
    enum Mode {
        SAVE_PASSWORD,
        GET_PASSWORD
    }

    /** The host of the dialogs. */
    interface Listener {

        /** The fingerprint unlocked the cipher, ready for the mode's work. */
        void onFingerprintAuthenticated(Cipher cipher, Mode mode);

        /** The user chose in the intro whether to save the password at the next sign-in. */
        void setPasswordPending(boolean pending);
    }
}
