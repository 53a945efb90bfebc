/*
 * Image view whose every constructor sets center-crop scaling, so whatever picture the loader sets
 * fills the view and is cut at the edges instead of leaving empty bands.
 */
package news.letknow.blogs.view.images;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of a post picture; the image loader draws the picture into it.
 */
public class ProgressiveJpegDrawee extends AppCompatImageView {

    public ProgressiveJpegDrawee(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public ProgressiveJpegDrawee(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public ProgressiveJpegDrawee(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
