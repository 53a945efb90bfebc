/*
 * Activity that hosts the sign-in screens and owns the activity-scoped WalletsSignInViewModel,
 * which the fragments share. The view model calls back to this activity as its SignInView. The
 * activity handles the fingerprint steps itself and passes the other calls to currentFragment.
 * Fingerprint sign-in starts in requestFingerprint, which leads to a GET_PASSWORD dialog whose
 * result decrypts the stored password and signs in. After a login with passwordPending set, a
 * SAVE_PASSWORD dialog encrypts and stores the credentials before the fragment hears of the
 * success.
 */
package news.letknow.wallets.feature.authorization.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.appbar.AppBarLayout;

import java.util.List;

import javax.crypto.Cipher;

import news.letknow.common.base.activity.BaseActivity;
import news.letknow.core.base.viewmodel.ActionHandler;
import news.letknow.R;
import news.letknow.binding.AppBarBinding2;
import news.letknow.blogs.base.viewmodel.BaseView;
import news.letknow.util.AccountUtils;
import news.letknow.util.api.ApiError;
import news.letknow.wallets.feature.authorization.signin.fingerprint.ErrorView;
import news.letknow.wallets.feature.authorization.signin.fingerprint.FingerprintDialogContract;
import news.letknow.wallets.feature.authorization.signin.fingerprint.FingerprintDialogFragment;
import news.letknow.wallets.feature.authorization.signin.fingerprint.FingerprintHelper;
import news.letknow.wallets.feature.authorization.signin.fingerprint.FingerprintIntro;
import news.letknow.wallets.feature.authorization.signup.WalletsSignUpActivity;

public class WalletsSignInActivity extends BaseActivity<ActionHandler.Action, WalletsSignInViewModel, AppBarBinding2> implements WalletsSignInViewModel.SignInView,
        ErrorView, FingerprintDialogContract.Listener {

    /**
     * Created only in requestFingerprint and handed to each dialog; onFingerprintAuthenticated
     * uses it to encrypt or decrypt.
     */
    private FingerprintHelper fingerprintHelper;
    /**
     * Kept so onDestroy can dismiss a dialog left open when the activity finishes.
     */
    private FingerprintDialogFragment fingerprintDialog;
    /**
     * Set through setPasswordPending and passed to the intro. onLoginSuccess reads it to choose
     * the save dialog, then clears it, so only one login asks to save.
     */
    private boolean passwordPending;
    /**
     * The pending values hold the credentials between login and the save-password dialog.
     */
    private String pendingUsername;
    private String pendingPassword;
    /**
     * showCredentials also writes this, before the login completes.
     */
    private String pendingOtp;

    /**
     * Target of every forwarded view call. showFragment sets it, onBackPressed recomputes it, and
     * it is null if no fragment remains.
     */
    private Fragment currentFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container_toolbar;
    }

    private void showSignInFragment() {
        // The action button shows the sign-up label and is enabled while sign-in is shown.
        updateButton(R.string.fragment_wallet_startup_sign_up, true);
        showFragment(WalletsSignInFragment.newInstance(), false);
    }

    private void setupToolbar() {
        initToolbar();

        // The toolbar stays in place instead of scrolling away.
        Toolbar toolbar = findViewById(R.id.toolbar);
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        params.setScrollFlags(0);
    }

    private void showPasswordDialog() {
        // Each call makes a fresh dialog and replaces the reference. GET_PASSWORD leads to the
        // decrypt branch of onFingerprintAuthenticated.
        fingerprintDialog = new FingerprintDialogFragment();
        fingerprintDialog.setFingerprintHelper(fingerprintHelper);
        fingerprintDialog.setMode(FingerprintDialogContract.Mode.GET_PASSWORD);
        fingerprintDialog.show(getFragmentManager(), "FingerprintDialogFragment");
    }

    private void showSavePasswordDialog() {
        // SAVE_PASSWORD leads to the encrypt branch of onFingerprintAuthenticated, which uses the
        // pending credentials.
        fingerprintDialog = new FingerprintDialogFragment();
        fingerprintDialog.setFingerprintHelper(fingerprintHelper);
        fingerprintDialog.setMode(FingerprintDialogContract.Mode.SAVE_PASSWORD);
        fingerprintDialog.show(getFragmentManager(), "FingerprintDialogFragment");
    }

    private void showFingerprintIntro() {
        FingerprintIntro.show(getFragmentManager(), passwordPending);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, WalletsSignInActivity.class));
    }

    /**
     * The fragment is recorded before it is replaced in, so the forwarding methods already reach
     * the new fragment.
     */
    public void showFragment(Fragment fragment, boolean addToBackStack) {
        currentFragment = fragment;
        replaceFragment(fragment, addToBackStack);
    }

    @Override
    public void openSignUp() {
        WalletsSignUpActivity.start(this);
        // Finishing here means that going back from sign-up does not return to this screen.
        finish();
    }

    @Override
    public void setPasswordPending(boolean pending) {
        this.passwordPending = pending;
    }

    @Override
    public void requestFingerprint() {
        // Below Android M the call does nothing at all: no dialog and no message.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintHelper = new FingerprintHelper(this);

            // There are three outcomes. With a sensor and fingerprint login already enabled, the
            // password dialog opens. With a sensor but fingerprint login not enabled, the intro
            // opens. With no sensor, the helper's error message is shown.
            if (fingerprintHelper.isFingerprintAvailable()) {
                if (AccountUtils.isFingerprintEnabled(this)) {
                    showPasswordDialog();
                } else {
                    showFingerprintIntro();
                }
            } else {
                showMessage(fingerprintHelper.getErrorMessage());
            }
        }
    }

    @Override
    public void onForgotPassword() {
        // The call is forwarded only when the shown fragment is a SignInView; otherwise it is
        // dropped.
        if (currentFragment instanceof WalletsSignInViewModel.SignInView) {
            ((WalletsSignInViewModel.SignInView) currentFragment).onForgotPassword();
        }
    }

    @Override
    public void onBackPressed() {
        // Runs after super so the list reflects the pop: the fragment shown now is the last one.
        super.onBackPressed();
        FragmentManager fragmentManager = getSupportFragmentManager();
        List<Fragment> fragments = fragmentManager.getFragments();
        currentFragment = fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBinding();
        setupToolbar();
        // The sign-in fragment is shown on every creation, including one with saved state.
        showSignInFragment();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // The fragment attaches itself to the shared view model when it is made; the view model
        // talks to this activity, which runs the fingerprint flow and forwards to the fragment.
        getViewModel().attachView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A dialog is dismissed only when the activity is finishing, not on a configuration
        // change.
        if (isFinishing()) {
            if (fingerprintDialog != null) {
                fingerprintDialog.dismiss();
                fingerprintDialog = null;
            }
        }
    }

    @Override
    public void onError(String error) {
        showMessage(error);
    }

    @Override
    protected WalletsSignInViewModel createViewModel() {
        WalletsSignInViewModelFactory factory = new WalletsSignInViewModelFactory(this);
        // The view model is scoped to this activity, so the fragment's ViewModelProviders call
        // gets this same instance.
        return ViewModelProviders.of(this, factory).get(WalletsSignInViewModel.class);
    }

    @Override
    protected ActionHandler.Action getView() {
        return this;
    }

    public void updateButton(int title, boolean enabled) {
        // A positive title is read as a string resource; zero or below empties the text. For
        // example, updateButton(0, false) gives a blank, disabled button.
        if (title > 0) {
            getBinding().actionButton.setText(getString(title));
        } else {
            getBinding().actionButton.setText("");
        }

        getBinding().actionButton.setEnabled(enabled);
    }

    @Override
    public void onLoginSuccess(String username, String password, String otp) {
        boolean touchIdEnabled = AccountUtils.isFingerprintEnabled(this);

        // If passwordPending is true and fingerprint login is off, the credentials are stashed and
        // the save dialog opens. The fragment's onLoginSuccess, which finishes the activity, then
        // waits until saving succeeds.
        if (passwordPending && !touchIdEnabled) {
            showSavePasswordDialog();
            pendingUsername = username;
            pendingPassword = password;
            pendingOtp = otp;
            passwordPending = false;
            return;
        }

        if (currentFragment instanceof WalletsSignInViewModel.SignInView) {
            ((WalletsSignInViewModel.SignInView) currentFragment).onLoginSuccess(username, password, otp);
        }
    }

    @Override
    public void showCredentials(String username, String password, String otp) {
        // The OTP is kept so a later save dialog still has the latest code.
        pendingOtp = otp;

        if (currentFragment instanceof WalletsSignInViewModel.SignInView) {
            ((WalletsSignInViewModel.SignInView) currentFragment).showCredentials(username, password, otp);
        }
    }

    @Override
    public void showError(ApiError error) {
        // Errors reach the fragment only if it is a BaseView.
        if (currentFragment instanceof BaseView) {
            ((BaseView) currentFragment).showError(error);
        }
    }

    @Override
    public void onFingerprintAuthenticated(Cipher cipher, FingerprintDialogContract.Mode mode) {
        if (mode == FingerprintDialogContract.Mode.SAVE_PASSWORD) {
            // Encrypt the password with the fingerprint cipher and remember it for later sign-ins.
            String password = fingerprintHelper.encrypt(cipher, pendingPassword);

            // An empty result means encryption failed. Nothing is stored, the helper's message is
            // shown, and the fragment is not told of the login, so the screen stays open.
            if (!TextUtils.isEmpty(password)) {
                AccountUtils.setFingerprintLogin(this, pendingUsername);
                AccountUtils.setEncryptedPassword(this, password);
                AccountUtils.setFingerprintEnabled(this, true);
                showMessage(R.string.fingerprint_auth_enabled);

                if (currentFragment instanceof WalletsSignInViewModel.SignInView) {
                    ((WalletsSignInViewModel.SignInView) currentFragment).onLoginSuccess(pendingUsername, pendingPassword, pendingOtp);
                }
            } else {
                showMessage(fingerprintHelper.getErrorMessage());
            }
        } else {
            boolean touchIdEnabled = AccountUtils.isFingerprintEnabled(this);

            // If fingerprint login has been turned off, the authenticated result is ignored
            // without any message.
            if (!touchIdEnabled) {
                return;
            }

            // Decrypt the stored password and sign in with the stored login.
            String encrypted = AccountUtils.getEncryptedPassword(this);
            String password = fingerprintHelper.decrypt(cipher, encrypted);
            String username = AccountUtils.getFingerprintLogin(this);
            // The pin held by the view model is passed as the code argument. The result arrives
            // through SignInLoginCallback and then onLoginSuccess.
            String pin = getViewModel().getPin();

            getViewModel().signIn(username, password, pin);
        }
    }
}
