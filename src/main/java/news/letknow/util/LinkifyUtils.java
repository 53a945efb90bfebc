/*
 * Linkify finds the web addresses and marks each with a URLSpan. Each URLSpan is then swapped for
 * a ClickableSpan over the same range that passes the URL to the caller's callback. Last, the view
 * gets a movement method so the spans receive taps.
 */
package news.letknow.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.annimon.stream.function.Consumer;

/**
 * Shows a text with its web links made clickable; a click hands the link to the caller instead of
 * opening it.
 */
public final class LinkifyUtils {

    private LinkifyUtils() {
    }

    public static void linkify(TextView view, CharSequence text, Consumer<String> onLinkClick) {
        // Null text is shown as an empty text.
        SpannableString spannable = new SpannableString(text != null ? text : "");
        Linkify.addLinks(spannable, Linkify.WEB_URLS);
        for (URLSpan span : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int start = spannable.getSpanStart(span);
            int end = spannable.getSpanEnd(span);
            // Removing the URLSpan first means a tap runs only the callback, not the URLSpan's own
            // opening of the link.
            spannable.removeSpan(span);
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    onLinkClick.accept(span.getURL());
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(spannable);
        // Without LinkMovementMethod, the spans in a TextView do not react to taps.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
