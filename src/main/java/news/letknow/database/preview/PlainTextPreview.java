/*
 * Wraps a fixed text as a preview that is always unread and has no icon. It reports zero text and
 * icon colours, so resolution through PreviewColors falls back to the default colour resources.
 */
package news.letknow.database.preview;

import android.content.Context;

public class PlainTextPreview implements MessagePreview {

    private final CharSequence text;

    public PlainTextPreview(CharSequence text) {
        this.text = text;
    }

    @Override
    public CharSequence getText() {
        return text;
    }

    @Override
    public int getTextColor() {
        // Zero means the preview has no colour of its own, and PreviewColors then substitutes the
        // default text colour.
        return 0;
    }

    @Override
    public int resolveTextColor(Context context) {
        return PreviewColors.resolveTextColor(this, context);
    }

    @Override
    public int getIconRes() {
        return 0;
    }

    @Override
    public int resolveIconColor(Context context) {
        return PreviewColors.resolveIconColor(this, context);
    }

    @Override
    public boolean isRead() {
        return false;
    }

    @Override
    public int getIconColor() {
        return 0;
    }
}
