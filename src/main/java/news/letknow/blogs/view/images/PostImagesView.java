package news.letknow.blogs.view.images;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The images attached to a post or a comment.
 */
public class PostImagesView extends LinearLayout {

    public PostImagesView(Context context) {
        super(context);
    }

    public PostImagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
