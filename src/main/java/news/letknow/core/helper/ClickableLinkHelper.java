package news.letknow.core.helper;

import android.content.Context;
import android.util.Patterns;

import news.letknow.R;
import news.letknow.view.TextInputLayoutEx;

/**
 * Checks of the wallet screens' input fields.
 */
public final class ClickableLinkHelper {

    private ClickableLinkHelper() {
    }

    /**
     * True when the field holds a phone number; otherwise the field shows why.
     */
    public static boolean isValid(Context context, TextInputLayoutEx phoneInput) {
        String text = phoneInput.getText();
        if (text != null && Patterns.PHONE.matcher(text.trim()).matches()) {
            phoneInput.clearError();
            return true;
        }
        phoneInput.setError(context.getString(R.string.error_invalid_phone));
        return false;
    }
}
