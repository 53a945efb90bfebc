/*
 * EditText that shows a unit suffix after the value, drawn at half size, and keeps the caret out
 * of the suffix. The text is the value, a space and the suffix; getValue strips that suffix off.
 * After each user edit, a TextWatcher rebuilds the text through setValue. Programmatic rewrites
 * run inside runSuppressed, so both the watcher and the selection clamp skip them and no edit loop
 * starts. The suffix comes from an XML attribute, from setSuffix, or is "BTC" in the layout
 * editor.
 */
package news.letknow.wallets.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.MetricAffectingSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.concurrent.atomic.AtomicInteger;

import news.letknow.StyleAttributes;

public class SuffixedEditText extends AppCompatEditText {

    /**
     * A counter rather than a flag, so nested runSuppressed calls keep suppression on until the
     * outermost one finishes.
     */
    private final AtomicInteger suppressCount = new AtomicInteger(0);
    private String suffix;

    public SuffixedEditText(Context context) {
        super(context);
        initAttributes((AttributeSet) null);
    }

    private String getTextString() {
        return getText().toString();
    }

    public String getValue() {
        String text = getTextString();
        // For example, with suffix " BTC", "1.5 BTC" gives "1.5". If the text does not end with
        // the full suffix, the whole text is returned unchanged.
        return hasSuffix() && text.endsWith(suffix)
                ? text.substring(0, text.length() - suffix.length())
                : text;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        int clampedStart = selStart;
        int clampedEnd = selEnd;

        if (this.hasSuffix() && !this.isSuppressed()) {
            // For example, "1.5 BTC" has length 7 and " BTC" has length 4, so the limit is 3: the
            // caret can sit just after "5" but not inside the suffix.
            int lastValidPosition = this.getTextString().length() - this.suffix.length();

            clampedStart = this.clampSelection(clampedStart, lastValidPosition);
            clampedEnd = this.clampSelection(clampedEnd, lastValidPosition);
        }

        // An out-of-range selection is replaced through setSelection instead of being passed to
        // super; only a valid selection reaches super.
        if (clampedStart != selStart || clampedEnd != selEnd) {
            setSelection(clampedStart, clampedEnd);
        } else {
            super.onSelectionChanged(selStart, selEnd);
        }
    }

    public void setSuffix(String suffix) {
        String value = getValue();
        // Records the caret's distance from the end of the value so it lands in the same place
        // after the rebuild. For example, value "12.5" with the caret at 2 gives 2.
        int selFromEnd = value.length() - getSelectionEnd();

        // The suffix is trimmed and always stored with one leading space, which withSuffixSpan
        // relies on when it places the span.
        this.suffix = " " + suffix.trim();
        // The hint shows "0" with the suffix, because an empty value leaves the field with no
        // text.
        setHint(withSuffixSpan("0"));

        applyValue(value, selFromEnd);
    }

    public void setValue(String value) {
        applyValue(value, getValue().length() - getSelectionEnd());
    }

    private void applyValue(String value, int selFromEnd) {
        runSuppressed(() -> {
            setText(withSuffixSpan(value));
            // For example, a new value "12.5" with selFromEnd 2 puts the caret at 2. Math.max
            // keeps the position at 0 or more when the new value is shorter than that distance.
            setSelection(Math.max(0, getValue().length() - selFromEnd));
        });
    }

    private void reapplySuffix() {
        setValue(getValue());
    }

    private boolean isSuppressed() {
        return suppressCount.get() > 0;
    }

    public SuffixedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    private CharSequence withSuffixSpan(String value) {
        // A null or empty value gives null text, so an empty field shows the hint instead of a
        // lone suffix.
        if (value == null || value.isEmpty()) {
            return null;
        }

        if (!hasSuffix()) {
            return value;
        }

        SpannableString spannable = new SpannableString(value + suffix);
        // The span starts after the separating space, at value.length() + 1, and runs to the end,
        // so only the suffix characters are drawn at half size.
        spannable.setSpan(new HalfSizeSuffixSpan(), value.length() + 1, spannable.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spannable;
    }

    public SuffixedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Keeps a selection index within 0 and the last position before the suffix.
     */
    private int clampSelection(int value, int max) {
        return clamp(value, 0, max);
    }

    private int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private void initAttributes(AttributeSet attrs) {
        // The watcher is attached before any suffix is set. The setText inside setSuffix runs
        // suppressed, so the watcher does not react to it.
        addTextChangedListener(new SuffixTextWatcher());

        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, StyleAttributes.SuffixedEditText);

            String suffix = ta.getString(0);
            if (suffix != null) {
                setSuffix(suffix);
            }

            ta.recycle();
        }

        // Gives layout previews a visible suffix when no attribute supplied one.
        if (isInEditMode() && !hasSuffix()) {
            setSuffix("BTC");
        }
    }

    private void runSuppressed(Runnable action) {
        this.suppressCount.incrementAndGet();
        action.run();
        this.suppressCount.decrementAndGet();
    }

    private boolean hasSuffix() {
        return this.suffix != null;
    }

    private static class HalfSizeSuffixSpan extends MetricAffectingSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Halves the current text size, so the suffix is drawn at half the value's size.
            ds.setTextSize(ds.getTextSize() * 0.5f);
            // Sets the baseline shift to half the sum of descent and the negative ascent, measured
            // after the size change, which moves the smaller suffix vertically against the value's
            // baseline.
            ds.baselineShift = Math.round((ds.descent() + ds.ascent()) / 2.0f);
        }

        @Override
        public void updateMeasureState(TextPaint p) {
            // Measuring with the same half-size paint keeps the laid-out width equal to what is
            // drawn.
            updateDrawState(p);
        }
    }

    private class SuffixTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only user edits reach this point. For example, typing "5" into "1. BTC" gives "1.5
            // BTC", and reapplySuffix rewrites it with the span and restores the caret.
            if (hasSuffix() && !isSuppressed()) {
                reapplySuffix();
            }
        }
    }
}
