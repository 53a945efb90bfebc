/*
 * Makes the square image view crop its picture to fill the cell, centred, whichever constructor
 * builds it.
 */
package news.letknow.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Square thumbnail of a shared photo or video cell.
 */
public class ThumbnailView extends SquareImageView {

    /**
     * Every constructor sets the crop after super, so any scale type from the layout attributes is
     * overridden.
     */
    public ThumbnailView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public ThumbnailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public ThumbnailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
