package news.letknow.view.draft;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Strip of the media thumbnails attached to the message being composed.
 */
public class ConversationEditorDraftThumbnailsView extends LinearLayout {

    public ConversationEditorDraftThumbnailsView(Context context) {
        super(context);
    }

    public ConversationEditorDraftThumbnailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
