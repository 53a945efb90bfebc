/*
 * Exercises wallet sign-in in Robolectric against a local WalletServer seeded with one account and
 * one "tbtc" wallet. Every sign-in needs the login, the password and the OTP the store currently
 * generates for that account. The tests check the stored client id and login in WalletClient and
 * AccountUtils, or the error shown. Sign-up and password reset are driven through the same screen.
 * Fingerprint sign-in saves the password after a sensor success and later supplies it in place of
 * typing, but still needs the OTP field. Screens and dialogs are found by their label text,
 * fragment tag or binding.
 */
package news.letknow.wallets.feature.authorization.signin;

import static news.letknow.ScreenTestUtil.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import news.letknow.R;
import news.letknow.binding.SignInBinding;
import news.letknow.payment.api.WalletClient;
import news.letknow.stub.device.DeviceKeyStore;
import news.letknow.stub.wallet.WalletServer;
import news.letknow.util.AccountUtils;
import news.letknow.view.TextInputLayoutEx;
import news.letknow.wallet.model.PersonalAccount;
import news.letknow.wallets.feature.authorization.signup.WalletsSignUpActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

/**
 * Wallet sign-in against the wallet stand-in: login, password and the OTP the account's
 * authenticator shows; the fingerprint path only stands in for the password.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletsSignInTest {

    private static final String LOGIN = "+15550001";
    private static final String PASSWORD = "secret1";

    private WalletServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = new WalletServer().start(0);
        System.setProperty("letknow.server", server.getServerUrl());
        server.getStore().createAccount(LOGIN, PASSWORD);
        server.getStore().createWallet(LOGIN, "tbtc", "Savings");
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("letknow.server");
    }

    @Test
    public void signInWithPasswordAndOtpStoresTheTokenForWalletCalls() throws Exception {
        // Taken before the sign-in, to show that success replaces the client id and failure leaves
        // it unchanged.
        String before = WalletClient.getClientId();
        WalletsSignInActivity activity = Robolectric.buildActivity(WalletsSignInActivity.class).setup().get();

        type(activity, R.id.login, LOGIN);
        type(activity, R.id.password, PASSWORD);
        type(activity, R.id.otpCode, server.getStore().currentOtp(LOGIN));
        click(activity, R.string.label_signIn);
        await(activity::isFinishing);

        assertNotNull(WalletClient.getClientId());
        assertNotEquals(before, WalletClient.getClientId());
        assertEquals(LOGIN, AccountUtils.getUserLogin(context));
        WalletClient client = WalletClient.getInstance();
        Response<List<PersonalAccount>> wallets = client.getAccountsApi()
                .listWallets(WalletClient.getClientId(), client.getToken(), "tbtc", 10, 0).execute();
        assertEquals(200, wallets.code());
        assertEquals("Savings", wallets.body().get(0).getLabel());
    }

    @Test
    public void aWrongOtpShowsTheErrorAndStoresNothing() {
        String before = WalletClient.getClientId();
        WalletsSignInActivity activity = Robolectric.buildActivity(WalletsSignInActivity.class).setup().get();

        type(activity, R.id.login, LOGIN);
        type(activity, R.id.password, PASSWORD);
        // Any code other than the current one counts as wrong.
        type(activity, R.id.otpCode, wrong(server.getStore().currentOtp(LOGIN)));
        click(activity, R.string.label_signIn);
        TextInputLayoutEx otp = activity.findViewById(R.id.otpCode);
        // The OTP field's error is set only when the server's answer arrives, so the check waits
        // for it.
        await(() -> otp.getError() != null);

        assertEquals("Wrong OTP code", otp.getError().toString());
        assertFalse(activity.isFinishing());
        assertEquals(before, WalletClient.getClientId());
        assertNull(AccountUtils.getUserLogin(context));
    }

    @Test
    public void signUpOpensTheAccountOfTheEmailThenSignInFollows() {
        WalletsSignInActivity signIn = Robolectric.buildActivity(WalletsSignInActivity.class).setup().get();
        click(signIn, R.string.fragment_wallet_startup_sign_up);
        // The sign-up screen is built from the intent the sign-in screen recorded when Sign Up was
        // clicked.
        WalletsSignUpActivity signUp = Robolectric.buildActivity(WalletsSignUpActivity.class,
                shadowOf(signIn).getNextStartedActivity()).setup().get();

        signUp.getBinding().inputEditText.setText("ann@example.com");
        click(signUp, R.string.label_signUp);
        // Sign-up finishes its screen after starting the sign-in screen again.
        await(signUp::isFinishing);

        assertEquals(WalletsSignInActivity.class.getName(), shadowOf(signUp).getNextStartedActivity().getComponent().getClassName());
        // The store now generates a six-digit OTP for the email, showing that an account was
        // opened for it.
        assertEquals(6, server.getStore().currentOtp("ann@example.com").length());
    }

    @Test
    public void forgotPasswordSetsANewOneWithTheOtpAndItSignsIn() {
        WalletsSignInActivity activity = Robolectric.buildActivity(WalletsSignInActivity.class).setup().get();
        type(activity, R.id.login, LOGIN);
        // No password is typed; the reset asks only for the login and the OTP.
        type(activity, R.id.otpCode, server.getStore().currentOtp(LOGIN));
        click(activity, R.string.label_forgotPassword);
        // Idling shows the reset form with its two password fields.
        idle();
        ((TextView) activity.findViewById(R.id.passwordInput)).setText("secret2");
        ((TextView) activity.findViewById(R.id.passwordInputConfirm)).setText("secret2");
        click(activity, R.string.label_resetPassword);
        // The sign-in form replaces the reset form after a successful reset, so its password field
        // reappears.
        await(() -> activity.findViewById(R.id.password) != null);

        type(activity, R.id.password, "secret2");
        click(activity, R.string.label_signIn);
        await(activity::isFinishing);
        assertEquals(LOGIN, AccountUtils.getUserLogin(context));
    }

    @Test
    public void aResetWithAWrongOtpIsRefused() {
        WalletsSignInActivity activity = Robolectric.buildActivity(WalletsSignInActivity.class).setup().get();
        type(activity, R.id.login, LOGIN);
        type(activity, R.id.otpCode, wrong(server.getStore().currentOtp(LOGIN)));
        click(activity, R.string.label_forgotPassword);
        idle();
        ((TextView) activity.findViewById(R.id.passwordInput)).setText("secret2");
        ((TextView) activity.findViewById(R.id.passwordInputConfirm)).setText("secret2");
        click(activity, R.string.label_resetPassword);

        // A refused reset is reported by a toast, and the reset form stays on screen.
        await(() -> "Wrong OTP code".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(activity.findViewById(R.id.passwordInput));
    }

    @Test
    public void fingerprintSavesThePasswordThenSignsInWithItStillAskingForTheOtp() {
        // Installs a device key store and reports fingerprint hardware with one enrolled
        // fingerprint, so the screen offers the fingerprint option.
        DeviceKeyStore.install();
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager sensor = Shadow.extract(context.getSystemService(FingerprintManager.class));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);

        // First sign-in: the user opts in, signs in with the password, and touches the sensor.
        WalletsSignInActivity first = Robolectric.buildActivity(WalletsSignInActivity.class).setup().get();
        // The button's icon shows that the option is offered.
        assertNotNull(((ImageView) fingerprintButton(first)).getDrawable());
        type(first, R.id.login, LOGIN);
        type(first, R.id.password, PASSWORD);
        type(first, R.id.otpCode, server.getStore().currentOtp(LOGIN));
        fingerprintButton(first).performClick();
        idle();
        // Accepting the intro dialog, found by its tag, opts in before the sign-in.
        dialogButton(first, "FingerprintIntro", AlertDialog.BUTTON_POSITIVE).performClick();
        click(first, R.string.label_signIn);
        // With the opt-in, the sign-in waits for the fingerprint dialog instead of finishing; only
        // the sensor's success ends it.
        await(() -> first.getFragmentManager().findFragmentByTag("FingerprintDialogFragment") != null);
        assertFalse(first.isFinishing());
        sensor.authenticationSucceeds();
        await(first::isFinishing);
        String firstToken = WalletClient.getClientId();

        assertTrue(AccountUtils.isFingerprintEnabled(context));
        assertEquals(LOGIN, AccountUtils.getFingerprintLogin(context));
        // The stored value must not contain the plain password.
        assertFalse(AccountUtils.getEncryptedPassword(context).contains(PASSWORD));

        // Second sign-in: no password typed; without the OTP the fingerprint alone is refused.
        WalletsSignInActivity second = Robolectric.buildActivity(WalletsSignInActivity.class).setup().get();
        fingerprintButton(second).performClick();
        idle();
        sensor.authenticationSucceeds();
        TextInputLayoutEx otp = second.findViewById(R.id.otpCode);
        // The fingerprint supplies the saved password, but the OTP field is empty, so the sign-in
        // stops with an error there and no new session is stored.
        await(() -> otp.getError() != null);
        assertEquals(firstToken, WalletClient.getClientId());
        assertFalse(second.isFinishing());

        type(second, R.id.otpCode, server.getStore().currentOtp(LOGIN));
        fingerprintButton(second).performClick();
        idle();
        sensor.authenticationSucceeds();
        await(second::isFinishing);
        // Once the OTP is typed, the same fingerprint path signs in and stores a new client id.
        assertNotEquals(firstToken, WalletClient.getClientId());
    }

    private static String wrong(String otp) {
        // Returns any code other than the given one: "000000", or "111111" when the current code
        // is "000000" itself.
        return otp.equals("000000") ? "111111" : "000000";
    }

    private static void type(WalletsSignInActivity activity, int layoutId, String text) {
        ((TextInputLayoutEx) activity.findViewById(layoutId)).getEditText().setText(text);
    }

    private static void click(Activity activity, int textId) {
        findButton(activity.getWindow().getDecorView(), activity.getString(textId)).performClick();
    }

    /**
     * Searches depth first and returns the first Button whose text matches, or null when none
     * does.
     */
    private static Button findButton(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View fingerprintButton(WalletsSignInActivity activity) {
        // The first fragment is taken to be the sign-in fragment; its binding's backButton serves
        // as the fingerprint button.
        WalletsSignInFragment fragment = (WalletsSignInFragment) activity.getSupportFragmentManager().getFragments().get(0);
        return ((SignInBinding) fragment.getBinding()).backButton;
    }

    private static Button dialogButton(WalletsSignInActivity activity, String tag, int which) {
        // The intro dialog lives in the framework fragment manager, not the support one, so it is
        // looked up there.
        DialogFragment dialog = (DialogFragment) activity.getFragmentManager().findFragmentByTag(tag);
        return ((AlertDialog) dialog.getDialog()).getButton(which);
    }

    private static void idle() {
        // Runs whatever is queued on the main looper, so dialogs and posted UI work take effect
        // before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
