package news.letknow.blogs.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Player of an audio file attached to a post or a comment.
 */
public class AudioPlayerView extends FrameLayout {

    public AudioPlayerView(Context context) {
        super(context);
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
