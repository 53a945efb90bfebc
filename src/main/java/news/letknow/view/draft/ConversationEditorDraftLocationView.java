package news.letknow.view.draft;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Preview of a location attached to the message being composed.
 */
public class ConversationEditorDraftLocationView extends FrameLayout {

    public ConversationEditorDraftLocationView(Context context) {
        super(context);
    }

    public ConversationEditorDraftLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
