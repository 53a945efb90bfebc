/*
 * Shared steps for the wallet screen tests. signIn fills the sign-in screen with login, password
 * and the store's current OTP, then waits for it to finish, and openHome follows it with a fresh
 * wallets home. rows reads the wallet views in a list. typeOnKeypad enters an OTP through
 * synthesised touches on the screen's keypad.
 */
package news.letknow.wallets;

import static news.letknow.ScreenTestUtil.await;
import static news.letknow.ScreenTestUtil.collect;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import news.letknow.R;
import news.letknow.stub.wallet.WalletStore;
import news.letknow.view.TextInputLayoutEx;
import news.letknow.wallets.feature.authorization.signin.WalletsSignInActivity;
import news.letknow.wallets.feature.walletslist.WalletsListActivity;
import news.letknow.wallets.view.WalletView;

import org.robolectric.Robolectric;

/** The wallet screen tests' sign-in and wallet rows. */
public final class WalletTestUtil {

    private WalletTestUtil() {
    }

    /** Signs in on the sign-in screen with the password and the OTP the account's authenticator shows. */
    public static void signIn(WalletStore store, String login, String password) {
        WalletsSignInActivity activity = Robolectric.buildActivity(WalletsSignInActivity.class).setup().get();
        ((TextInputLayoutEx) activity.findViewById(R.id.login)).getEditText().setText(login);
        ((TextInputLayoutEx) activity.findViewById(R.id.password)).getEditText().setText(password);
        ((TextInputLayoutEx) activity.findViewById(R.id.otpCode)).getEditText().setText(store.currentOtp(login));
        List<View> buttons = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), buttons);
        // Every button labelled with the sign-in text is clicked, since the loop does not stop at
        // the first.
        for (View button : buttons) {
            if (button instanceof Button && activity.getString(R.string.label_signIn)
                    .contentEquals(((Button) button).getText())) {
                button.performClick();
            }
        }
        // The screen finishes only on success, so later steps can rely on the stored session.
        await(activity, activity::isFinishing);
    }

    /** Signs in, then opens the wallets home as its launcher entry does. */
    public static WalletsListActivity openHome(WalletStore store, String login, String password) {
        signIn(store, login, password);
        return Robolectric.buildActivity(WalletsListActivity.class).setup().get();
    }

    /** The wallet rows the list shows. */
    public static List<WalletView> rows(RecyclerView list) {
        List<View> views = new ArrayList<>();
        // collect walks every descendant, so WalletViews are found at any depth and kept in view
        // order.
        collect(list, views);
        List<WalletView> rows = new ArrayList<>();
        for (View view : views) {
            if (view instanceof WalletView) {
                rows.add((WalletView) view);
            }
        }
        return rows;
    }

    /** Taps the code's digits on the screen's OTP keypad, then Confirm. */
    public static void typeOnKeypad(Activity screen, String code) {
        KeyboardView keypad = screen.findViewById(R.id.keyboard);
        for (char digit : code.toCharArray()) {
            for (Keyboard.Key key : keypad.getKeyboard().getKeys()) {
                // Compares the key's code with the digit's numeric value: '7' - '0' is 7, so a key
                // coded 7 matches. Any key with that code is pressed.
                if (key.codes[0] == digit - '0') {
                    // KeyboardView reacts to touches rather than clicks, so each key gets a down
                    // event followed by an up event.
                    touch(keypad, MotionEvent.ACTION_DOWN, key);
                    touch(keypad, MotionEvent.ACTION_UP, key);
                }
            }
        }
        screen.findViewById(R.id.confirm).performClick();
    }

    private static void touch(KeyboardView keypad, int action, Keyboard.Key key) {
        long now = SystemClock.uptimeMillis();
        // Touches the key's centre: a key at x 100 with width 60 is hit at 130.
        MotionEvent event = MotionEvent.obtain(now, now, action, key.x + key.width / 2f, key.y + key.height / 2f, 0);
        keypad.dispatchTouchEvent(event);
        // Returns the obtained event to the MotionEvent pool once it has been dispatched.
        event.recycle();
    }
}
