package news.letknow.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view whose compound drawables may be vector drawables, loaded through AppCompat so they
 * also work before API 24.
 */
public class VectorCompoundDrawableTextView extends AppCompatTextView {

    public VectorCompoundDrawableTextView(Context context) {
        super(context);
    }

    public VectorCompoundDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Puts the drawable resource at the end of the text; 0 removes it. The other three drawables
     * stay.
     */
    public void setRightCompoundDrawable(int drawableRes) {
        Drawable drawable = drawableRes != 0 ? AppCompatResources.getDrawable(getContext(), drawableRes) : null;
        Drawable[] drawables = getCompoundDrawablesRelative();
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], drawables[1], drawable, drawables[3]);
    }
}
