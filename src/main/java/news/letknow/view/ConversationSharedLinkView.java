package news.letknow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Row of a link shared in a conversation (preview, title, address).
 */
public class ConversationSharedLinkView extends LinearLayout {

    public ConversationSharedLinkView(Context context) {
        super(context);
    }

    public ConversationSharedLinkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
