/*
 * A FrameLayout that adds nothing of its own; its three constructors pass straight to the
 * superclass, so it can be made in code or inflated from layout XML.
 */
package news.letknow.scribbles;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Controls drawn over the scribble surface.
 */
public class ScribbleHud extends FrameLayout {

    public ScribbleHud(Context context) {
        super(context);
    }

    public ScribbleHud(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScribbleHud(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
