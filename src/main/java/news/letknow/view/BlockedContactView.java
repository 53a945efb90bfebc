package news.letknow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Banner a conversation shows when its contact is blocked.
 */
public class BlockedContactView extends LinearLayout {

    public BlockedContactView(Context context) {
        super(context);
    }

    public BlockedContactView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
