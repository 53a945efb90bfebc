/*
 * Converts a preview's colour resource IDs into colour values with ContextCompat, substituting a
 * default resource whenever the preview reports zero.
 */
package news.letknow.database.preview;

import android.content.Context;

import androidx.core.content.ContextCompat;

import news.letknow.R;

public final class PreviewColors {

    public static int resolveIconColor(MessagePreview item, Context context) {
        int color = item.getIconColor();
        // A zero icon colour, as PlainTextPreview always returns, resolves the default icon colour
        // resource instead.
        return ContextCompat.getColor(context, color != 0 ? color : R.color.lastThreadMessagePreview_icon);
    }

    public static int resolveTextColor(MessagePreview item, Context context) {
        int textColor = item.getTextColor();
        return ContextCompat.getColor(context, textColor != 0 ? textColor : R.color.lastThreadMessagePreview_text);
    }

}
