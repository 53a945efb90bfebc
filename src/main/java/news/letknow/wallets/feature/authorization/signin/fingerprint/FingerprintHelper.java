package news.letknow.wallets.feature.authorization.signin.fingerprint;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import news.letknow.R;
import news.letknow.util.AccountUtils;

/**
 * Fingerprint sign-in's keys: an AES key in the Android key store that only a fingerprint unlocks,
 * the cipher the fingerprint dialog authenticates, and the password sealed with it. A sealed
 * password is "iv:ciphertext", both Base64.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintHelper {

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String KEY_NAME = "wallet_password";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    private final Context context;
    private final FingerprintManager fingerprintManager;
    private String errorMessage;

    public FingerprintHelper(Context context) {
        this.context = context;
        this.fingerprintManager = context.getSystemService(FingerprintManager.class);
    }

    /** A sensor is there and a finger is enrolled; otherwise the error message says which is missing. */
    public boolean isFingerprintAvailable() {
        if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
            errorMessage = context.getString(R.string.fingerprint_error_no_hardware);
            return false;
        }
        if (!fingerprintManager.hasEnrolledFingerprints()) {
            errorMessage = context.getString(R.string.fingerprint_error_not_enrolled);
            return false;
        }
        return true;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * The cipher for the mode: a new key to encrypt with, or the saved key and the saved
     * password's IV to decrypt with; null when the key store fails.
     */
    Cipher createCipher(FingerprintDialogContract.Mode mode) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            if (mode == FingerprintDialogContract.Mode.SAVE_PASSWORD) {
                cipher.init(Cipher.ENCRYPT_MODE, createKey());
            } else {
                String sealed = AccountUtils.getEncryptedPassword(context);
                byte[] iv = Base64.decode(sealed.substring(0, sealed.indexOf(':')), Base64.NO_WRAP);
                cipher.init(Cipher.DECRYPT_MODE, loadKey(), new GCMParameterSpec(128, iv));
            }
            return cipher;
        } catch (GeneralSecurityException | IOException | RuntimeException e) {
            errorMessage = context.getString(R.string.fingerprint_error_key);
            return null;
        }
    }

    /** Asks for a fingerprint that unlocks the cipher. */
    void authenticate(Cipher cipher, CancellationSignal signal, FingerprintManager.AuthenticationCallback callback) {
        fingerprintManager.authenticate(new FingerprintManager.CryptoObject(cipher), signal, 0, callback, null);
    }

    /** The password sealed with the unlocked cipher, or "" when that fails. */
    public String encrypt(Cipher cipher, String password) {
        try {
            byte[] sealed = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":" + Base64.encodeToString(sealed, Base64.NO_WRAP);
        } catch (GeneralSecurityException | RuntimeException e) {
            errorMessage = context.getString(R.string.fingerprint_error_key);
            return "";
        }
    }

    /** The password opened with the unlocked cipher, or null when that fails. */
    public String decrypt(Cipher cipher, String encrypted) {
        try {
            byte[] sealed = Base64.decode(encrypted.substring(encrypted.indexOf(':') + 1), Base64.NO_WRAP);
            return new String(cipher.doFinal(sealed), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | RuntimeException e) {
            errorMessage = context.getString(R.string.fingerprint_error_key);
            return null;
        }
    }

    private SecretKey createKey() throws GeneralSecurityException {
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        generator.init(new KeyGenParameterSpec.Builder(KEY_NAME, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setUserAuthenticationRequired(true)
                .build());
        return generator.generateKey();
    }

    private SecretKey loadKey() throws GeneralSecurityException, IOException {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        keyStore.load(null);
        return (SecretKey) keyStore.getKey(KEY_NAME, null);
    }
}
