package news.letknow.core.helper;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Comparator;

import news.letknow.R;
import news.letknow.view.TextInputLayoutEx;

/**
 * Checks of the wallet screens' input fields, and links in their texts.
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

    /**
     * Makes the text's links, in the order they stand, run the actions instead of opening their
     * targets.
     */
    public static void setLinkActions(TextView view, Runnable... actions) {
        SpannableString text = new SpannableString(view.getText());
        URLSpan[] links = text.getSpans(0, text.length(), URLSpan.class);
        Arrays.sort(links, Comparator.comparingInt(text::getSpanStart));
        for (int i = 0; i < links.length && i < actions.length; i++) {
            Runnable action = actions[i];
            int start = text.getSpanStart(links[i]);
            int end = text.getSpanEnd(links[i]);
            text.removeSpan(links[i]);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    action.run();
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(text);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
