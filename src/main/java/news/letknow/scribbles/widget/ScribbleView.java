/*
 * A FrameLayout with no behaviour beyond its superclass. The three standard constructors let it be
 * created in code or inflated from a layout, with or without a default style.
 */
package news.letknow.scribbles.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Drawing surface of the scribble screen.
 */
public class ScribbleView extends FrameLayout {

    public ScribbleView(Context context) {
        super(context);
    }

    public ScribbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScribbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
