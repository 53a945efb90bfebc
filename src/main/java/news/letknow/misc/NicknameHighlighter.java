/*
 * Marks profile handles inside a TextView's text with styled spans and, in views that are not
 * EditText, also makes each mark clickable to open that profile. Attaching a view registers this
 * object as its TextWatcher. Every edit, every nickname-list change and every enable toggle then
 * goes through refresh, which strips the spans this class added and scans the text again. The
 * viewer's own handle gets a drawn background, while other profiles get only colored bold text. A
 * separate static check looks up the signed-in viewer's profile in the local database and tells
 * whether some text mentions that viewer's handle.
 */
package news.letknow.misc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.ReplacementSpan;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import news.letknow.R;
import news.letknow.activity.UserProfileActivity;
import news.letknow.room.AppDatabase;
import news.letknow.room.entity.UserProfile;
import news.letknow.util.AccountUtils;

public class NicknameHighlighter implements TextWatcher {

    /**
     * Starts as an empty result so refresh can iterate before setNicknames is ever called.
     */
    private NicknameResult nicknames = new NicknameResult();
    private TextView textView;
    /**
     * False by default, so nothing is highlighted until setEnabled(true) is called.
     */
    private boolean enabled;

    /**
     * Returns false for null text or when no profile is stored under the viewer's phone number.
     * Otherwise it runs the same whitespace-bounded pattern that the highlighting uses.
     */
    public static boolean containsNickname(Context context, CharSequence text) {

        if (text == null) {
            return false;
        }

        String viewerId = AccountUtils.getPhoneNumber(context);

        AppDatabase database = AppDatabase.getInstance(context);

        UserProfile viewerProfile = database.userProfileDao().getProfile(viewerId);

        return viewerProfile != null && matchesNickname(text, viewerProfile);
    }

    private static boolean matchesNickname(CharSequence text, UserProfile profile) {

        Pattern pattern = buildPattern(profile);

        return pattern.matcher(text).find();
    }

    /* --------------------------------- */
    /*             TextWatcher           */
    /* --------------------------------- */

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        refresh();
    }

    private static Pattern buildPattern(UserProfile profile) {
        // Group 2 is the handle. Group 1 and a lookahead need whitespace or the input's start or
        // end around it, so a handle embedded in a longer word does not match.
        return Pattern.compile(String.format("(\\s|\\A)(%s)(?=\\s|\\Z)", Pattern.quote(profile.getHandle())), Pattern.MULTILINE);
    }

    /* --------------------------------- */

    public void attach(TextView view) {

        // A view can be attached only once, because this object stays registered as a listener on
        // the first view.
        if (textView != null) {
            throw new IllegalStateException("View already attached to NicknamesHighligher");
        }

        this.textView = view;
        this.textView.addTextChangedListener(this);

        // Highlights any text the view already holds, before the first edit arrives.
        refresh();
    }

    /* --------------------------------- */
    /*           State updaters          */
    /* --------------------------------- */

    public void setNicknames(NicknameResult nicknames) {
        // Re-highlights at once. Before attach, refresh returns early, so the list is simply kept
        // for later.
        this.nicknames = nicknames;
        refresh();
    }

    public void setEnabled(boolean enabled) {

        // Refreshes only on an actual change, so repeated calls with the same value do not rescan
        // the text.
        if (this.enabled != enabled) {
            this.enabled = enabled;
            refresh();
        }
    }

    /* --------------------------------- */
    /*             Core logic            */
    /* --------------------------------- */

    private void refresh() {

        if (textView == null) {
            return;
        }

        // Yields null when the TextView does not hold editable text, and then nothing is
        // highlighted.
        Editable editable = textView.getEditableText();

        if (editable == null) {
            return;
        }

        // Spans are cleared before the enabled check, so turning the feature off also removes
        // highlights that are already shown.
        clearSpans(editable);

        if (!this.enabled) {
            return;
        }

        // The viewer's own profile is applied first and flagged as own, so it gets the background.
        // The listed users follow without it.
        applyHighlight(editable, nicknames.getUser(), true);

        for (UserProfile profile : nicknames.getUsers()) {
            applyHighlight(editable, profile, false);
        }
    }

    /* --------------------------------- */
    /*            Span helpers           */
    /* --------------------------------- */

    private void applyHighlight(Spannable containerText, UserProfile profile, boolean isOwn) {

        // Profiles with a null username are skipped, although matching itself uses the handle.
        if (profile == null || profile.getUsername() == null) {
            return;
        }

        for (Pair<Integer, Integer> item : findMatches(containerText, profile)) {
            applySpans(containerText, item, isOwn, profile);
        }
    }

    private void applySpans(Spannable text, Pair<Integer, Integer> range, boolean isOwn, UserProfile profile) {

        setSpan(text, range, new HighlightSpan(textView.getContext(), isOwn));

        // Link spans are added only outside EditText, so tapping a name while typing does not open
        // a profile.
        if (!(textView instanceof EditText)) {
            setSpan(text, range, new NicknameLinkSpan(profile));
        }
    }

    private void setSpan(Spannable text, Pair<Integer, Integer> range, Object span) {
        // Inclusive bounds let text typed right at either edge of a match grow the span. The next
        // refresh corrects this because it recomputes all spans from scratch.
        text.setSpan(span, range.first, range.second, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    private void clearSpans(Spannable text) {
        removeSpans(text, HighlightSpan.class);
        removeSpans(text, NicknameLinkSpan.class);
    }

    private void removeSpans(Spannable text, Class<?> type) {
        // Removes only spans of the given class over the whole text, so spans of any other type
        // are left in place.
        for (Object span : text.getSpans(0, text.length(), type)) {
            text.removeSpan(span);
        }
    }

    /**
     * Returns the bounds of group 2 only, so the leading whitespace is never styled. For example,
     * "hi bob" with handle "bob" gives the single pair (3, 6).
     */
    private Collection<Pair<Integer, Integer>> findMatches(CharSequence text, UserProfile profile) {

        if (profile == null || profile.getUsername() == null) {
            return Collections.emptyList();
        }

        Matcher matcher = buildPattern(profile).matcher(text);

        Collection<Pair<Integer, Integer>> output = new ArrayList<>();

        while (matcher.find()) {
            output.add(Pair.create(matcher.start(2), matcher.end(2)));
        }

        return output;
    }

    /* --------------------------------- */
    /*       Nickname Span helpers       */
    /* --------------------------------- */

    private static class HighlightSpan extends ReplacementSpan {

        private final static int highlightColor = Color.parseColor("#00BEFF");
        private final Drawable background;
        private final boolean own;

        private float measureText(Paint paint, CharSequence text, int start, int end) {
            return paint.measureText(text, start, end);
        }

        /**
         * For the own handle, the background spans from x to x plus the measured text width and
         * covers the full line from top to bot. It is drawn before the text so the text sits on
         * top. The text is then drawn at baseline y in the highlight color with fake bold.
         */
        @Override
        public void draw(
                Canvas canvas,
                CharSequence text,
                int start,
                int end,
                float x,
                int top,
                int y,
                int bot,
                Paint paint
        ) {

            if (own) {

                int left = Math.round(x);
                int right = Math.round(x + measureText(paint, text, start, end));

                background.setBounds(
                        left,
                        Math.round(top),
                        right,
                        Math.round(bot)
                );

                background.draw(canvas);
            }

            paint.setColor(highlightColor);
            paint.setFakeBoldText(true);

            canvas.drawText(text, start, end, x, y, paint);
        }

        /**
         * Reports the plain measured width and leaves metrics untouched, so the span does not
         * change the line height.
         */
        @Override
        public int getSize(
                Paint paint,
                CharSequence text,
                int start,
                int end,
                Paint.FontMetricsInt metrics
        ) {
            float textWidth = paint.measureText(text, start, end);
            return Math.round(textWidth);
        }

        private HighlightSpan(Context context, boolean own) {
            this.own = own;
            // Each span loads its own copy of the background drawable from resources, even when
            // own is false and the drawable is never drawn.
            background = ContextCompat.getDrawable(context, R.drawable.own_nickname_highlight_background);
        }
    }

    /**
     * Opens the profile screen, passing the profile's phone number rather than its handle.
     */
    private static class NicknameLinkSpan extends ClickableSpan {

        private final String profileName;

        @Override
        public void onClick(View widget) {
            UserProfileActivity.launch(widget.getContext(), profileName);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Does not call the superclass, so this span applies neither the link color nor an
            // underline, and the look comes from HighlightSpan.
            ds.setUnderlineText(false);
        }

        private NicknameLinkSpan(UserProfile profile) {
            this.profileName = profile.getPhoneNumber();
        }
    }
}
