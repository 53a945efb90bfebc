package news.letknow.wallets.feature.auth2fa.viewmodel;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

/**
 * View model of the two-factor set-up code screen: the secret code the user types into an
 * authenticator app, which a tap copies to the clipboard.
 */
public class Auth2faViewModel extends AndroidViewModel {

    private final String code;

    public Auth2faViewModel(Application application, String code) {
        super(application);
        this.code = code;
    }

    public void copyCode() {
        ClipboardManager clipboard = (ClipboardManager) getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("2fa", code));
    }
}
