package news.letknow.blogs.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One counter of the blog tile (pinned posts, posts, readers).
 */
public class BlogCounterView extends AppCompatTextView {

    public BlogCounterView(Context context) {
        super(context);
    }

    public BlogCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the count; null (no blog loaded yet) shows nothing.
     */
    public void setCounter(Integer counter) {
        setText(counter != null ? String.valueOf(counter) : null);
    }
}
