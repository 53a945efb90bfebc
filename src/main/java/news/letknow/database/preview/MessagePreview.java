/*
 * Defines the read-only view of a conversation's last message: text, read state, icon, and
 * colours, plus colour resolution against a Context.
 */
package news.letknow.database.preview;

import android.content.Context;

public interface MessagePreview {

    public int getTextColor();

    public int resolveTextColor(Context context);

    public int getIconRes();

    public int resolveIconColor(Context context);

    public boolean isRead();

    public int getIconColor();

    public CharSequence getText();

}
